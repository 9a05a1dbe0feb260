/*
 * List adapter that shows one document name per row, reusing recycled row views through a holder
 * kept in each view's tag.
 */
package co.cyrevik.rcpch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import co.cyrevik.rcpch.R;
import co.cyrevik.rcpch.data.GuidelineDocument;

import java.util.List;

public class GuidelineDialogAdapter extends ArrayAdapter<GuidelineDocument> {

    /**
     * The resource id goes to ArrayAdapter, but getView inflates item_guideline_dialog itself, so
     * the rows use that layout.
     */
    public GuidelineDialogAdapter(Context context, int resource, List<GuidelineDocument> documents) {
        super(context, resource, documents);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DialogViewHolder holder;
        // A new row is inflated and looked up once; a recycled convertView already carries its
        // holder in its tag, so findViewById is skipped.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_guideline_dialog, parent, false);
            holder = new DialogViewHolder();
            holder.nameView = convertView.findViewById(R.id.tvGuidelineName);
            convertView.setTag(holder);
        } else {
            holder = (DialogViewHolder) convertView.getTag();
        }

        GuidelineDocument document = getItem(position);

        if (document != null) {
            // The %s format turns the name into its string form, so a null name shows as the text
            // null.
            holder.nameView.setText(String.format("%s", document.getName()));
        }
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter.
     */
    private static class DialogViewHolder {
        private TextView nameView;
    }
}
