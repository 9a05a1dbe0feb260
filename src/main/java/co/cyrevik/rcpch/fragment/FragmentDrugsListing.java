/*
 * Shows every drug from the repository in a list whose adapter is built with the age in months and
 * weight in kilograms taken from the hosting activity's intent. The action-bar search narrows the
 * list by a case-insensitive substring of the drug name. Closing the search, or submitting an
 * empty query, puts the full list back. The rating presenter is attached in onCreate and detached
 * in onDestroyView.
 */
package co.cyrevik.rcpch.fragment;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import butterknife.BindView;

import co.cyrevik.rcpch.App;
import co.cyrevik.rcpch.R;
import co.cyrevik.rcpch.adapter.DrugAdapter;
import co.cyrevik.rcpch.base.BaseFragment;
import co.cyrevik.rcpch.database.model.Drug;
import co.cyrevik.rcpch.g.RatingPresenter;
import co.cyrevik.rcpch.utils.GridSpacingDecoration;
import co.cyrevik.rcpch.h.RatingView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment to show list of drugs in Drugs screen
 */
public class FragmentDrugsListing extends BaseFragment implements RatingView {

    private RatingPresenter presenter;
    @BindView(R.id.rv)
    RecyclerView rv;
    private DrugAdapter drugsAdapter;
    /**
     * Starts empty and is replaced by the repository list in initViews. The search listeners read
     * this field when they run, so they see the replaced list.
     */
    private List<Drug> drugs = new ArrayList<>();
    private SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter attached here is detached in onDestroyView.
        presenter = new RatingPresenter();
        presenter.attachView(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search, menu);
        super.onCreateOptionsMenu(menu, inflater);
        SearchManager searchManager = (SearchManager) getContext().getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The cast requires the menu item's action view to be a support SearchView, and
        // setUpSearch needs this field set before it adds listeners.
        searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager
                .getSearchableInfo(getActivity().getComponentName()));

        setUpSearch();
    }

    /* set configuration for searching view*/
    private void setUpSearch() {
        // One list instance is cleared and refilled on every text change, so the adapter is handed
        // the same object each time.
        final List<Drug> filteredList = new ArrayList<>();
        /*restore full list when search view is closed*/
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                drugsAdapter.setItems(drugs);
                return true;
            }
        });
        /* set onQuery text listener for SearchView*/
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (query.equals("")) {
                    drugsAdapter.setItems(drugs);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                filteredList.clear();
                for (Drug drug : drugs) {
                    // Both sides are lower-cased, so a query "AMO" matches a name containing
                    // "amo".
                    if (drug.getName().toLowerCase().contains(query.toLowerCase())) {
                        filteredList.add(drug);
                    }
                    drugsAdapter.setItems(filteredList);
                }
                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_drugs_listing;
    }

    @Override
    protected void initViews() {
        // Missing extras default to 0 for both age and weight.
        int age = getActivity().getIntent().getIntExtra("age", 0);
        double weight = getActivity().getIntent().getDoubleExtra("weight", 0);
        drugsAdapter = new DrugAdapter(age, weight);
        rv.addItemDecoration(new GridSpacingDecoration(1, 8, true));
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(drugsAdapter);
        // The adapter already holds age and weight from its constructor; only its items are set
        // here.
        drugs = App.getInstance().getRepository().getDrugs();
        drugsAdapter.setItems(drugs);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

}
