/*
 * Linear layout that shows a message either alone, for an empty state, or with a retry button, for
 * an error state. Its child views and retry label are bound in onFinishInflate, so they exist only
 * after the layout's children are inflated.
 */
package co.cyrevik.rcpch.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import co.cyrevik.rcpch.R;

public class EmptyErrorViewPod extends LinearLayout {

    @BindView(R.id.linearMessage)
    LinearLayout layoutMsg;
    @BindView(R.id.tvMessage)
    TextView tvMsg;
    @BindView(R.id.btnMessage)
    Button btnMsg;

    @BindString(R.string.btn_retry)
    String btnRetryMsg;

    public EmptyErrorViewPod(Context context) {
        super(context);
    }

    public EmptyErrorViewPod(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setEmptyData(String message){
        tvMsg.setText(message);
        // GONE hides the button without keeping its space.
        btnMsg.setVisibility(GONE);
        tvMsg.setVisibility(VISIBLE);
    }

    private void setErrorData(String message) {
        tvMsg.setText(message);
        // Error state relabels the button with the bound retry string.
        btnMsg.setText(btnRetryMsg);
        btnMsg.setVisibility(VISIBLE);
        tvMsg.setVisibility(VISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding happens here rather than in a constructor, because children declared in XML are
        // present only after inflation finishes.
        ButterKnife.bind(this,this);
    }
}
