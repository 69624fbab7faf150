/*
 * When a topic subscription task completes, stores true under the preference key notify- followed
 * by the topic, for example notify-news. The flag is written whether or not the task succeeded.
 */
package app.handlers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SubscribeTopicListener implements OnCompleteListener {
    public final BaseActivity owner;
    public final String topic;

    @Override
    public final void onComplete(Task task) {
        BaseActivity activity = this.owner;
        String topic = this.topic;
        activity.prefs.put("notify-" + topic, true);
    }

    public SubscribeTopicListener(BaseActivity activity, String topic) {
        this.owner = activity;
        this.topic = topic;
    }
}
