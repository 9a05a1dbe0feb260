/*
 * Recycler adapter for Drug rows; it passes one fixed age and weight into every DrugViewHolder it
 * creates.
 */
package co.cyrevik.rcpch.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.cyrevik.rcpch.R;
import co.cyrevik.rcpch.base.BaseRecyclerAdapter;
import co.cyrevik.rcpch.database.model.Drug;
import co.cyrevik.rcpch.viewholder.DrugViewHolder;

public class DrugAdapter extends BaseRecyclerAdapter<DrugViewHolder, Drug> {

    /**
     * Fixed at construction, so a new age or weight needs a new adapter.
     */
    private int age;
    private double weight;

    public DrugAdapter(int age, double weight) {
        this.age = age;
        this.weight = weight;
    }

    @Override
    public DrugViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new DrugViewHolder(age, weight, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drug, parent, false));
    }
}
