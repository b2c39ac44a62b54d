/*
 * Shows the titles of a list of Index_Topics as list rows and opens AyatList when one is tapped.
 * Rows are recycled through a ViewHolder stored in the view's tag. The chapter id given to the
 * constructor goes out with every tap, together with the tapped subtopic's id, index and title.
 */
package com.Garbemex.SelectedSurah.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.RaldeVik.AppObjects.Index_Topics;
import com.LanmeRio.PanduanAlQuran.AyatList;
import com.LanmeRio.PanduanAlQuran.R;

import java.util.ArrayList;

public class SubTopicAdapter extends BaseAdapter {
    private ArrayList<Index_Topics> subtopic_list;
    private LayoutInflater layout_inflater;
    private Context mcontext;
    private int size_list = 0;
    private int chap_id = 0;

    public SubTopicAdapter(Context context, ArrayList<Index_Topics> sub_topic,
                        int ch_id) {
        mcontext = context;
        subtopic_list = sub_topic;
        chap_id = ch_id;
        // The count is read once here, so getCount does not follow later changes to the shared
        // list.
        size_list = subtopic_list.size();
        layout_inflater = LayoutInflater.from(mcontext);

    }

    public int getCount() {
        return size_list;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int index, View convert_view, ViewGroup parent) {

        ViewHolder holder;
        // With no recycled row, the layout is inflated and its title view and click target are
        // stored in a holder; otherwise the holder comes back from the tag.
        if (convert_view == null) {

            holder = new ViewHolder();

            convert_view = layout_inflater.inflate(
                    R.layout.sub_topic_listrow, null);
            holder.subtopic_item = (TextView) convert_view
                    .findViewById(R.id.row_tv);

            holder.inner_layout = convert_view
                    .findViewById(R.id.inner_layout);
            convert_view.setTag(holder);
        } else {
            holder = (ViewHolder) convert_view.getTag();
        }

        holder.subtopic_item.setSelected(true);

        holder.subtopic_item.setText(subtopic_list.get(index).getTitle());

        // Clicks are caught on the inner layout, not the row itself, and a new listener replaces
        // any left on a recycled row.
        holder.inner_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The id comes from the list entry at this index, so the id sent can differ from
                // the index when the list is not ordered by id.
                change_activity(subtopic_list.get(index).getId(), index);
            }


        });

        return convert_view;
    }

    /**
     * Sends the extras under the keys "subb_topic_id", "chapter_id", "click_position" and
     * "subtitle", and reads the title again from the list at ind.
     */
    private void change_activity(int sub_topic_id, int ind) {


        Intent inn = new Intent(mcontext, AyatList.class);
        inn.putExtra("subb_topic_id", sub_topic_id);
        inn.putExtra("chapter_id", chap_id);
        inn.putExtra("click_position", ind);

        inn.putExtra("subtitle", subtopic_list.get(ind).getTitle());

        mcontext.startActivity(inn);

    }

    private class ViewHolder {
        TextView subtopic_item;
        View inner_layout;
    }

}
