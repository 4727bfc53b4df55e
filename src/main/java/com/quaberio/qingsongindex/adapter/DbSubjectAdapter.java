/*
 * Shows a list of DatabaseInfo entries as rows of names, and opens an entry's URL in
 * WebViewActivity when its row is tapped. onCreateViewHolder inflates a row, and the holder scales
 * the row and binds its views. onBindViewHolder fills in the name and attaches a listener that
 * remembers the row's position. On a tap, the listener reads the URL from the same list at that
 * position and starts the activity through one Intent that the adapter reuses.
 */
package com.quaberio.qingsongindex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quaberio.qingsongindex.R;
import com.quaberio.qingsongindex.activity.WebViewActivity;
import com.quaberio.qingsongindex.entity.DatabaseInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class DbSubjectAdapter extends RecyclerView.Adapter<DbSubjectAdapter.mViewHolder> {

    private Context context;
    private List<DatabaseInfo> infos;
    /**
     * Created once and reused by every tap; each tap overwrites the class and the same three
     * extras, so nothing from an earlier tap survives.
     */
    private Intent intent;
    private String resPart;

    public DbSubjectAdapter(Context context,List<DatabaseInfo> infos,String resPart){
        this.context=context;
        this.infos=infos;
        this.resPart=resPart;
        intent=new Intent();
    }

    @Override
    public mViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the parent's layout parameters and leaves
        // the attaching to RecyclerView.
        return new mViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_subject_item,parent,false));
    }

    @Override
    public void onBindViewHolder(mViewHolder holder, int position) {
        holder.tvName.setText(infos.get(position).getName());
        holder.llItem.setOnClickListener(new mOnClickListener(position));
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    public class mViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_to)
        ImageView ivTo;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.ll_item)
        LinearLayout llItem;
        public mViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    private class mOnClickListener implements View.OnClickListener{

        private int pos;

        public mOnClickListener(int pos){
            this.pos=pos;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.ll_item:
                    intent.setClass(context, WebViewActivity.class);
                    intent.putExtra("back_title",resPart);
                    intent.putExtra("title","");
                    intent.putExtra("url",infos.get(pos).getUrl());
                    context.startActivity(intent);
                    break;
            }
        }
    }
}
