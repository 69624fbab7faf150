package app.handlers;

public final class SubscribeTopicListener implements p5.d_2 {
    public final HomeActivity owner;
    public final String topic;

    @Override
    public final void a(p5.i_2 task) {
        HomeActivity activity = this.owner;
        String topic = this.topic;
        // The task result is not checked here, so the "notify-" plus topic flag becomes true
        // whenever this listener runs.
        activity.notifier.put(c.h_2.a("notify-", topic), true);
    }

    public SubscribeTopicListener(HomeActivity homeActivity, String topic) {
        this.owner = homeActivity;
        this.topic = topic;
    }
}
