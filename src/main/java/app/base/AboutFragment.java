package app.base;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ItemBaseBinding;
import app.model.AppInfo;

/**
 * Shows the app's version name. onResume hides the progress and refresh indicators after the base
 * setup.
 */
public class AboutFragment extends BaseFragment {

    public ItemBaseBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Called first so the shared fields, such as the viewModel onResume uses, exist before this
        // view is inflated.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = ItemBaseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {

        AppInfo item = new AppInfo();
        Activity activity = getActivity();
        PackageManager packageManager = activity.getPackageManager();
        PackageInfo info;
        try {
            info = packageManager.getPackageInfo(activity.getPackageName(), 0);
            item.versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        binding.setItem(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.progressShown.set(false);
        viewModel.refreshShown.set(false);
    }

}
