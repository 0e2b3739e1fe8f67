package resemblance

/** Posted on the EventBus to bring the home screen to the templates tab. */
class MainTabTemplateEvent
