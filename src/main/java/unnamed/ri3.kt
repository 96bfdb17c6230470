package unnamed

/** The playlist DAO; [zo1] implements it. */
interface ri3
