/*
 * A BaseFragment holding one bound radio button. Its layout-id and view-setup hooks throw
 * AbstractMethodError when called, instead of returning a layout or setting up views.
 */
package co.cyrevik.rcpch.fragment;

import android.widget.RadioButton;

import butterknife.BindView;

import co.cyrevik.rcpch.R;

import co.cyrevik.rcpch.base.BaseFragment;

public class FragmentOthers extends BaseFragment {
    @BindView(R.id.rbMyanmar)
    RadioButton rbMyanmar;

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initViews() {
        throw new AbstractMethodError();
    }
}
