package unnamed

/** The song DAO; [m24] implements it. */
interface f84
