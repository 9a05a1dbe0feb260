package co.cyrevik.rcpch.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.reflect.Field;

/**
 * Subclasses supply a layout and initViews. Binding is handled here.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Override
    public void Y(Bundle savedInstanceState) {
        super.Y(savedInstanceState);
    }

    @Override
    public View c0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container adds the view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding, so bound fields are usable inside initViews.
        initViews();
        return view;
    }

    protected abstract int getLayoutId();
    protected abstract void initViews();
    @Override
    public void f0() {
        unbinder.unbind();
        super.f0();
    }

    @Override
    public void o0() {
        super.o0();
    }

    @Override
    public void s0() {
        super.s0();
    }

    @Override
    public void g0() {
        super.g0();

        // Clear the child fragment manager held by the base class
        try {
            // A missing field "u" or denied access is rethrown unchecked and crashes the fragment.
            Field childFragmentManager = Fragment.class.getDeclaredField("u");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
