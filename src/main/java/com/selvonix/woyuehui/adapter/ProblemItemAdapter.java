/*
 * ListView adapter that shows the question text of each problem entry as one row, reusing recycled
 * row views.
 */
package com.selvonix.woyuehui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.entity.ProblemItemEntity;

import java.util.List;

/**
 * 客服页的常见问题列表，每行一个问题
 */
public class ProblemItemAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Held by reference, not copied, so changes made to the caller's list show on the next redraw.
     */
    private final List<ProblemItemEntity.DataBean> problems;

    public ProblemItemAdapter(Context context, List<ProblemItemEntity.DataBean> problems) {
        this.context = context;
        this.problems = problems;
    }

    @Override
    public int getCount() {
        return problems.size();
    }

    @Override
    public Object getItem(int position) {
        return problems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is offered; the text is set on every call because a
        // reused row still shows its old question.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_problem, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.problemItemQuestion)).setText(problems.get(position).getQuestion());
        return convertView;
    }
}
