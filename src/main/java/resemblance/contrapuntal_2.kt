package resemblance

/** Posted on the EventBus when the app returns to the foreground and the hot-start screen opens. */
class contrapuntal_2
