/*
 * Lets Gson read and write org.json JSONObject values by converting them to and from Gson's
 * JsonElement tree through their JSON text. deserialize rebuilds a JSONObject from the element's
 * string form. serialize writes the JSONObject to a string and parses it back with a Gson
 * JsonReader, rejecting input left after the first value.
 */
package com.aldevik.logeventlib;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;

import org.json.JSONObject;

class JSONObjectAdapter implements JsonSerializer, JsonDeserializer<JSONObject> {
   public JSONObjectAdapter() {
   }

   @Override
   public final JSONObject deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
      try {
         // Any exception here, for example when the element is an array and not an object, yields
         // an empty JSONObject, so the Gson read goes on instead of failing.
         return new JSONObject(element.toString());
      } catch (Exception e) {
         return new JSONObject();
      }
   }

   @Override
   public final JsonElement serialize(Object source, Type typeOfSrc, JsonSerializationContext context) {
      // source must be a JSONObject; any other type throws ClassCastException, which the catches
      // below do not handle.
      String json = ((JSONObject) source).toString();
      StringReader reader = new StringReader(json);

      try {
         JsonReader jsonReader = new JsonReader(reader);
         JsonElement element = JsonParser.parseReader(jsonReader);
         element.getClass();
         // A JsonNull result returns without a trailing-input check; any other element must be
         // followed only by end of document.
         if (element instanceof JsonNull) {
            return element;
         } else if (jsonReader.peek() == JsonToken.END_DOCUMENT) {
            return element;
         } else {
            throw new JsonSyntaxException("Did not consume the entire document.");
         }
      } catch (MalformedJsonException e) {
         // Parse and I/O failures are rethrown as Gson's own unchecked exception types.
         throw new JsonSyntaxException(e);
      } catch (NumberFormatException e) {
         throw new JsonSyntaxException(e);
      } catch (IOException e) {
         throw new JsonIOException(e);
      }
   }
}
