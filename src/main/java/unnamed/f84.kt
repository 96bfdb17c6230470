package unnamed

interface f84
