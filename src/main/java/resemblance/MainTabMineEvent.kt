package resemblance

/** Posted on the EventBus to bring the home screen to the mine tab. */
class MainTabMineEvent
