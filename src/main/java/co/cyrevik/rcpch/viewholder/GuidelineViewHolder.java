package co.cyrevik.rcpch.viewholder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import co.cyrevik.rcpch.R;
import co.cyrevik.rcpch.activity.WVDetailActivity;
import co.cyrevik.rcpch.adapter.GuidelineDialogAdapter;
import co.cyrevik.rcpch.base.BaseViewHolder;
import co.cyrevik.rcpch.data.GuidelineDocument;
import co.cyrevik.rcpch.data.GuidelineGroup;

import java.util.Collections;
import java.util.List;

/**
 * One item_guideline row showing a group name. Tapping the row lists the group's documents in a
 * dialog, and the chosen one opens in WVDetailActivity.
 */
public class GuidelineViewHolder extends BaseViewHolder<GuidelineGroup> implements View.OnClickListener {

    @BindView(R.id.tvGroupName)
    TextView tvGroupName;

    public GuidelineViewHolder(View itemView) {
        super(itemView);
        // The whole row is the tap target, so the listener goes on the root view.
        itemView.setOnClickListener(this);
    }

    @Override
    protected void bindView() {
        tvGroupName.setText(item.getName());
    }

    @Override
    public void onClick(View view) {
        final Context context = view.getContext();

        // Sorted in place by name, like the groups in their fragments.
        List<GuidelineDocument> documents = item.getDocuments();
        Collections.sort(documents);

        final GuidelineDialogAdapter dialogAdapter = new GuidelineDialogAdapter(context, R.layout.item_guideline_dialog, documents);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(item.getName());
        builder.setAdapter(dialogAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                GuidelineDocument document = dialogAdapter.getItem(which);
                WVDetailActivity.start(context, document.getName(), document.getDocumentUrl());
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
