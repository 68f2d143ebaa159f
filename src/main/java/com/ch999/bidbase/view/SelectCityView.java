/*
 * The state is chosen, one picked region per level, and level, the list on screen. The constructor
 * fills chosen from the path to selectId, and showLevel redraws the list and tabs from that state.
 * pick, wired to row taps, stores a choice, clears deeper ones, and either moves down or reports
 * the result. Tab taps only call showLevel, so returning to a level keeps its highlight.
 */
package com.ch999.bidbase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ch999.bidbase.adapter.ProvinceItemAdapter;
import com.ch999.bidbase.databinding.LayoutSelectCityBinding;
import com.ch999.commonModel.CitySelData;

import java.util.ArrayList;
import java.util.List;

/**
 * Region picker over the region tree: province, city and district, one level at a time, one choice a row;
 * the tabs show what is chosen and go back to their level. Picking a region without children ends
 * the choice: the listener gets the names and the codes, each joined by ":" (e.g. "P:C:D", "53:5301:530102").
 */
public class SelectCityView extends LinearLayout {

    public interface EventListener {
        void selectSuccess(String names, String codes);

        void closeCick();
    }

    private final LayoutSelectCityBinding binding;
    private final ProvinceItemAdapter adapter;
    private final List<CitySelData> roots;
    /**
     * Slot i holds the choice at depth i. A slot is filled only while all slots before it are,
     * which itemsOf relies on.
     */
    private final CitySelData[] chosen = new CitySelData[3];
    private int level;
    private EventListener listener;

    /**
     * @param selectId          code of the region chosen before; its path is shown and highlighted
     * @param showLocation      shows the current-location row of the layout
     * @param unusedMode        callers pass false; no other mode is known
     */
    public SelectCityView(Context context, AttributeSet attrs, ArrayList<CitySelData> data, int selectId,
                          boolean showLocation, boolean unusedMode) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = LayoutSelectCityBinding.inflate(LayoutInflater.from(context), this, true);
        roots = data == null ? new ArrayList<>() : data;
        int visibility = showLocation ? VISIBLE : GONE;
        binding.llCurLocation.setVisibility(visibility);
        binding.llCurLocationInfo.setVisibility(visibility);
        adapter = new ProvinceItemAdapter(context);
        adapter.setItemClicklistener(this::pick);
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(adapter);
        LinearLayout[] tabs = {binding.ll1, binding.ll2, binding.ll3};
        for (int i = 0; i < tabs.length; i++) {
            final int tabLevel = i;
            tabs[i].setOnClickListener(v -> {
                // A tab opens only when the level above has a choice, so itemsOf never reads an
                // empty parent slot.
                if (tabLevel == 0 || chosen[tabLevel - 1] != null) showLevel(tabLevel);
            });
        }
        List<CitySelData> path = new ArrayList<>();
        if (findPath(roots, selectId, path)) {
            // Paths deeper than three keep only the first three nodes. A district code fills all
            // three slots and opens the district list with it highlighted; a province code fills
            // slot 0 and opens the province list.
            for (int i = 0; i < path.size() && i < 3; i++) chosen[i] = path.get(i);
            showLevel(Math.min(path.size(), 3) - 1);
        } else {
            showLevel(0);
        }
    }

    public void setTitle(String title) {
        setContentDescription(title);
    }

    public void setSucessListener(EventListener listener) {
        this.listener = listener;
    }

    /**
     * Searches depth-first: each node is pushed, its subtree searched, and popped on a miss. On
     * success, path runs from a root to the first pre-order node with that code; a null list
     * counts as a miss.
     */
    private static boolean findPath(List<CitySelData> nodes, int code, List<CitySelData> path) {
        if (nodes == null) return false;
        for (CitySelData node : nodes) {
            path.add(node);
            if (node.getCode() == code || findPath(node.getChildren(), code, path)) return true;
            path.remove(path.size() - 1);
        }
        return false;
    }

    private List<CitySelData> itemsOf(int lvl) {
        if (lvl == 0) return roots;
        List<CitySelData> children = chosen[lvl - 1].getChildren();
        return children == null ? new ArrayList<>() : children;
    }

    private void showLevel(int lvl) {
        level = lvl;
        List<ProvinceItemAdapter.ItemData> items = new ArrayList<>();
        for (CitySelData node : itemsOf(lvl)) items.add(new ProvinceItemAdapter.ItemData(node.getCode(), node.getName()));
        // Passes -1 as the highlight code when this level has no choice yet.
        adapter.setLists(items, chosen[lvl] == null ? -1 : chosen[lvl].getCode());
        TextView[] names = {binding.tv1, binding.tv2, binding.tv3};
        TextView[] marks = {binding.iv1, binding.iv2, binding.iv3};
        LinearLayout[] tabs = {binding.ll1, binding.ll2, binding.ll3};
        for (int i = 0; i < 3; i++) {
            boolean reachable = i == 0 || chosen[i - 1] != null;
            tabs[i].setVisibility(reachable ? VISIBLE : GONE);
            names[i].setVisibility(reachable ? VISIBLE : GONE);
            // Names show only up to the current level. Going back from district to the province
            // tab leaves the city and district tabs visible but reading 请选择.
            names[i].setText(chosen[i] != null && i <= lvl ? chosen[i].getName() : "请选择");
            marks[i].setVisibility(i == lvl ? VISIBLE : INVISIBLE);
        }
    }

    private void pick(int position) {
        List<CitySelData> items = itemsOf(level);
        if (position < 0 || position >= items.size()) return;
        CitySelData node = items.get(position);
        chosen[level] = node;
        for (int i = level + 1; i < 3; i++) chosen[i] = null;
        // Goes down while a deeper level exists and the node has children. At district level,
        // children are ignored and the pick ends the choice.
        if (level < 2 && node.getChildren() != null && !node.getChildren().isEmpty()) {
            showLevel(level + 1);
            return;
        }
        showLevel(level);
        StringBuilder names = new StringBuilder();
        StringBuilder codes = new StringBuilder();
        // Joins slots 0 to level. A childless province picked at level 0 gives just its own name
        // and code, e.g. "53".
        for (int i = 0; i <= level; i++) {
            if (i > 0) {
                names.append(':');
                codes.append(':');
            }
            names.append(chosen[i].getName());
            codes.append(chosen[i].getCode());
        }
        if (listener != null) listener.selectSuccess(names.toString(), codes.toString());
    }
}
