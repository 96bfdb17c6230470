// Stand-ins for the ad service's AdValue, ResponseInfo and AdapterResponseInfo: plain values
// holding what the app's ad revenue event reads.
package com.google.android.gms.ads

import android.os.Bundle

class AdValue(val precisionType: Int, val currencyCode: String, val valueMicros: Long)

/**
 * Unlike the ad SDK's ResponseInfo, this stub holds no list of all adapter responses.
 */
class ResponseInfo(
    val responseId: String?,
    val mediationAdapterClassName: String?,
    val responseExtras: Bundle,
    val loadedAdapterResponseInfo: AdapterResponseInfo?,
)

class AdapterResponseInfo(
    val adapterClassName: String,
    val adSourceId: String,
    val adSourceName: String,
    val adSourceInstanceId: String,
    val adSourceInstanceName: String,
    val credentials: Bundle,
    val latencyMillis: Long,
)
