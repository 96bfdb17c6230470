package unnamed

interface ri3
