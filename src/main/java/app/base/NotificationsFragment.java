/*
 * Keeps three topic check boxes in step with stored flags and messaging subscriptions.
 * onCreateView inflates the layout into binding, and onViewCreated sets each box from prefs and
 * attaches a click listener. onCheckBoxClicked maps the box to its topic and subscribes or
 * unsubscribes. binding must be set before onViewCreated reads it.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.messaging.FirebaseMessaging;
import com.valraro.makeyourbook.R;

import app.databinding.CheckBoxesBaseBinding;
import app.handlers.BaseActivity;
import app.handlers.UnsubscribeTopicListener;

/**
 * Notification settings: one check box a topic (books, authors, quotes). Each box shows the stored
 * "notify-" flag of its topic; checking it subscribes to the topic, unchecking unsubscribes, and the
 * topic listeners store the new flag when the task completes.
 */
public class NotificationsFragment extends BaseFragment {

    public CheckBoxesBaseBinding binding;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The view returned by the base call is ignored; this layout's root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        for (CheckBox box : new CheckBox[]{binding.firstCheckBox, binding.secondCheckBox, binding.thirdCheckBox}) {
            // A box whose flag was never stored starts unchecked, because the default is false.
            box.setChecked(prefs.getBoolean("notify-" + topicOf(box), false));
            box.setOnClickListener(new CheckBoxClickListener(this, 0));
        }
    }

    /**
     * Any box other than the books and authors boxes maps to quotes, so a new box without its own
     * case here would act as the quotes box.
     */
    public static String topicOf(final CheckBox box) {
        if (box.getId() == R.id.notify_books) {
            return "books";
        } else if (box.getId() == R.id.notify_authors) {
            return "authors";
        }
        return "quotes";
    }

    public void onCheckBoxClicked(final CheckBox box) {
        // Cast without a check, so the fragment must be attached to a BaseActivity when a box is
        // clicked.
        BaseActivity activity = (BaseActivity) getActivity();
        String topic = topicOf(box);
        // isChecked already holds the new state when a click is handled, so true means the box was
        // just turned on.
        if (box.isChecked()) {
            // Subscribing goes through the activity, while unsubscribing calls FirebaseMessaging
            // here and hands the activity and topic to UnsubscribeTopicListener for when the task
            // completes.
            activity.subscribeToTopic(topic);
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                    .addOnCompleteListener(new UnsubscribeTopicListener(activity, topic));
        }
    }
}
