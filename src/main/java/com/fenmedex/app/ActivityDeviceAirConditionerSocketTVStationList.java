/*
 * Shows a searchable list of TV stations fetched for one infrared device. onCreate binds the
 * layout, reads the brand, model and ir_type extras, and sends them as the ir_channel_list_get
 * request on ir_mgr; the subscribe callbacks receive the reply. StationAdapter renders whatever
 * list refreshList last handed it, with pinned entries ahead of the stations list, and draws a
 * letter header only where the letter changes from the row above. filterStations searches the
 * stations list by name, and the side bar, search icons and row clicks are wired to listeners
 * built with this activity and an index.
 */
package com.fenmedex.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.base.BaseActivity;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.databinding.ActivityDeviceAirConditionerSocketTvStationListBinding;
import com.fenmedex.app.widget.SideBar;
import com.fenmedex.uehome.R;
import com.jaeger.library.StatusBarUtil;
import app.net.JsonRpcClient;
import app.api.request.PpXhIrTypeParams;
import viewbinding.ViewFinder;

import java.util.ArrayList;

import org.json.JSONObject;

public class ActivityDeviceAirConditionerSocketTVStationList extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public ActivityDeviceAirConditionerSocketTvStationListBinding binding;
    public StationAdapter adapter;
    /**
     * Main station list; the adapter is first built over this same list object, so entries added
     * here before any refreshList call show after notifyDataSetChanged.
     */
    public ArrayList<StationItem> stations;
    /**
     * Entries that refreshList places ahead of stations in the displayed list.
     */
    public ArrayList<StationItem> pinnedStations;

    /**
     * Case-sensitive substring match on name over stations only; pinnedStations is not searched.
     * An empty query matches every station, a null query throws because String.contains rejects
     * null, and results keep the order of stations.
     */
    public final ArrayList<StationItem> filterStations(String query) {
        ArrayList<StationItem> filtered = new ArrayList<>();
        for (StationItem station : stations) {
            if (station.name.contains(query)) {
                filtered.add(station);
            }
        }
        return filtered;
    }

    public class StationAdapter extends BaseAdapter {
        public final Context context;
        /**
         * Rows currently displayed; refreshList replaces this reference with a new list rather
         * than editing it.
         */
        public ArrayList<StationItem> items;

        public StationAdapter(Context context, ArrayList<StationItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated and its two text views are cached in a ViewHolder tag;
            // recycled rows reuse that holder and skip the lookups.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.activity_device_air_conditioner_socket_tv_station_list_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.letterView = convertView.findViewById(R.id.textLetter);
                viewHolder.nameView = convertView.findViewById(R.id.textName);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            StationItem item = items.get(position);
            viewHolder.nameView.setText(item.name);
            StationItem currentItem = items.get(position);
            String letter;
            // The header shows only on the first row of each run of equal letters, so rows must
            // already be grouped by letter. Example: letters A, A, B give headers A, hidden, B.
            // The previous row's letter must be non-null for equals.
            if (position == 0) {
                letter = currentItem.letter;
            } else {
                letter = items.get(position - 1).letter.equals(currentItem.letter) ? "" : currentItem.letter;
            }
            // An empty letter hides the header with GONE so it takes no space; the text is still
            // set so a recycled row drops its old letter.
            viewHolder.letterView.setVisibility(TextUtils.isEmpty(letter) ? View.GONE : View.VISIBLE);
            viewHolder.letterView.setText(letter);

            return convertView;
        }

        @SuppressWarnings("CanBeFinal")
        public class ViewHolder {
            public TextView letterView;
            public TextView nameView;
        }
    }

    public class StationItem {
        public String letter;
        public String name;
        public String pinyin;
    }

    /**
     * Builds a new list on each call, pinned entries first, so the adapter stops sharing the
     * stations object; later changes to either list show only after another refreshList.
     */
    public final void refreshList() {
        ArrayList<StationItem> allItems = new ArrayList<>();
        allItems.addAll(pinnedStations);
        allItems.addAll(stations);
        adapter.items = allItems;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setupToolbar() {
        // Status bar alpha is 0 and no view is passed for offsetting.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(this).inflate(R.layout.activity_device_air_conditioner_socket_tv_station_list, null, false);
        // id always holds the last view looked up, so when a lookup returns null the exception
        // below names that view's resource.
        int id;
        id = R.id.editSearch;
        EditText editSearch = (EditText) ViewFinder.findChildViewById(root, id);
        if (editSearch != null) {
            id = R.id.imageClear;
            ImageView imageClear = (ImageView) ViewFinder.findChildViewById(root, id);
            if (imageClear != null) {
                id = R.id.imageSearch;
                ImageView imageSearch = (ImageView) ViewFinder.findChildViewById(root, id);
                if (imageSearch != null) {
                    id = R.id.listView;
                    ListView listView = (ListView) ViewFinder.findChildViewById(root, id);
                    if (listView != null) {
                        id = R.id.sideBar;
                        SideBar sideBar = (SideBar) ViewFinder.findChildViewById(root, id);
                        if (sideBar != null) {
                            id = R.id.textShow;
                            TextView textShow = (TextView) ViewFinder.findChildViewById(root, id);
                            if (textShow != null) {
                                id = R.id.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(root, id);
                                if (toolbar != null) {
                                    // Reached only when all seven children exist; the binding is
                                    // set as content before any listener is attached through it.
                                    binding = new ActivityDeviceAirConditionerSocketTvStationListBinding((LinearLayout) root, editSearch, imageClear, imageSearch, listView, sideBar, textShow, toolbar);
                                    setContentView(binding.getRoot());
                                    ((ImageView) binding.imageSearch).setOnClickListener(new StationSearchClickListener(this, 0));
                                    ((ImageView) binding.imageClear).setOnClickListener(new StationSearchClickListener(this, 1));
                                    ((EditText) binding.editSearch).setOnEditorActionListener(new EditorActionHandler(this));
                                    ((SideBar) binding.sideBar).setTextView((TextView) binding.textShow);
                                    ((SideBar) binding.sideBar).setOnTouchingLetterChangedListener(new TVStationListRefreshTask(this, 1));
                                    ((ListView) binding.listView).setOnItemClickListener(new ItemClickListener(this));
                                    Intent intent = getIntent();
                                    String brand = intent.getStringExtra("brand");
                                    String model = intent.getStringExtra("model");
                                    String irType = intent.getStringExtra("ir_type");
                                    // Both lists are created before the adapter, which keeps a
                                    // reference to stations, and before the request, whose
                                    // callbacks are built with this activity.
                                    stations = new ArrayList<>();
                                    pinnedStations = new ArrayList<>();
                                    adapter = new StationAdapter(this, stations);
                                    ((ListView) binding.listView).setAdapter(adapter);
                                    // The three extras may be null when the starting Intent lacks
                                    // them; they go into the request parameters as they are.
                                    PpXhIrTypeParams params = new PpXhIrTypeParams(brand, model, irType);
                                    JSONObject request = new JSONObject(params);
                                    // doOnSubscribe runs its callback when the call is subscribed,
                                    // doFinally runs its task after either success or error, and
                                    // the two subscribe callbacks take the result and the error.
                                    JsonRpcClient.defaultClient.callRpcWithJson("ir_mgr", "ir_channel_list_get", request)
                                            .doOnSubscribe(new TVStationListCallback(this, 0))
                                            .doFinally(new TVStationListRefreshTask(this, 0))
                                            .to(bindLifecycle())
                                            .subscribe(new TVStationListCallback(this, 1), new TVStationListCallback(this, 2));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id of the absent view into its resource name for the exception
        // message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
