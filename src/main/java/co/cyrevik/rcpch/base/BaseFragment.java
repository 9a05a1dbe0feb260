/*
 * Base for fragments that supply a layout id and an initViews hook. onCreateView inflates the
 * layout, binds views, then calls initViews, and onDestroyView releases the bindings so a later
 * onCreateView can bind fresh ones. onDetach also clears, through reflection, the support
 * Fragment's private child fragment manager field.
 */
package co.cyrevik.rcpch.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.reflect.Field;

public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding, so bound fields are usable here, but getView() still returns null
        // until this method returns.
        initViews();
        return view;
    }

    protected abstract int getLayoutId();
    protected abstract void initViews();
    @Override
    public void onDestroyView() {
        // The view can be recreated while the fragment instance lives on, so bindings are released
        // here rather than in onDestroy.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clear the child fragment manager held by the base class
        try {
            // A missing field "mChildFragmentManager" or denied access is rethrown unchecked and crashes the fragment.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            // Needed because the field is not public.
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
