/*
 * Supplies list rows from a list of Surah_Index entries, showing each entry's surah name, ayat id
 * and page number. A row is inflated once and then reused through a ViewHolder kept in the view's
 * tag. Tapping a row opens the Detail activity with the topic id and title given to the
 * constructor and the tapped position.
 */
package com.Garbemex.SelectedSurah.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.RaldeVik.AppObjects.Surah_Index;
import com.LanmeRio.PanduanAlQuran.Detail;
import com.LanmeRio.PanduanAlQuran.R;

import java.util.ArrayList;

public class Ayat_List_Adapter extends BaseAdapter {
    private Typeface tf;
    private ArrayList<Surah_Index> ayat_list;
    private LayoutInflater layout_inflater;
    private Context mcontext;
    /**
     * Holds the list size read in the constructor, so getCount keeps returning that count even if
     * the shared list grows or shrinks later.
     */
    private int size_list = 0;
    private int topic_id;
    private String topic_title;

    public Ayat_List_Adapter(Context context, ArrayList<Surah_Index> list, int to_id, String title) {
        mcontext = context;
        ayat_list = list;
        size_list = ayat_list.size();
        topic_id = to_id;
        topic_title=title;

        layout_inflater = LayoutInflater.from(mcontext);

    }

    public int getCount() {
        return size_list;
    }

    @Override
    public Object getItem(int position) {
        // Expects a position from 0 to size-1, as list views pass.
        return ayat_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convert_view, ViewGroup parent) {

        ViewHolder holder;
        // A null convert_view means no recycled row is available, so the layout is inflated and
        // its child views are looked up once into a holder; a recycled row gets its holder back
        // from the tag.
        if (convert_view == null) {
            holder = new ViewHolder();

            convert_view = layout_inflater.inflate(
                    R.layout.ayat_list_row, null);
            holder.surah_name = (TextView) convert_view
                    .findViewById(R.id.surah_name_tv);
            holder.ayat_no = (TextView) convert_view
                    .findViewById(R.id.ayat_no_tv);
            holder.muka_surat = (TextView) convert_view
                    .findViewById(R.id.muka_sura_name_tv);

            holder.ayat_item = convert_view
                    .findViewById(R.id.ayat_item);

            convert_view.setTag(holder);
        } else {
            holder = (ViewHolder) convert_view.getTag();
        }

        // Selected state is set on every bind so a recycled row also has it; a TextView needs it
        // for marquee scrolling.
        holder.surah_name.setSelected(true);

        holder.surah_name.setText(ayat_list.get(position).getSurah_name()
                .toString());
        holder.ayat_no.setText(String.valueOf(ayat_list.get(position)
                .getAyat_id()));
        holder.muka_surat.setText(String.valueOf(ayat_list.get(position)
                .getPage_no()));

        // A new listener is set on each bind and replaces the one a recycled row carried, so a tap
        // always sends the position of this bind.
        holder.ayat_item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                change_activity(topic_id, position,topic_title);
            }
        });
        return convert_view;
    }

    /**
     * Every row sends the same topic id and title, so only "position" tells Detail which row was
     * tapped; the extras go under the keys "topic_id", "position" and "subtitle".
     */
    private void change_activity(int sub_topic_id, int ind, String title) {


        Intent inn = new Intent(mcontext, Detail.class);
        inn.putExtra("topic_id", sub_topic_id);
        inn.putExtra("position", ind);
        inn.putExtra("subtitle",title);
        mcontext.startActivity(inn);

    }

    private class ViewHolder {
        TextView surah_name, ayat_no, muka_surat;
        View ayat_item;

    }

}
