package resemblance

/** Posted on the EventBus to bring the home screen to the AI art tab. */
class MainTabAiArtEvent
