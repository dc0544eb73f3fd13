/*
 * Shows the third guide page: an image loaded with Glide and a button one third of the screen wide
 * that opens NewIndexActivity and finishes the hosting activity.
 */
package com.selvonix.woyuehui.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.newstyle.NewIndexActivity;

public class GuidecFragment extends Fragment{
    private TextView btnExperiece;
    private ImageView iv_guide_c;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout_ attributes on the XML root are not
        // applied against the container.
        View view =LayoutInflater.from(getActivity()).inflate(R.layout.activity_guidec_fragment, null);

        WindowManager m = (WindowManager)getActivity(). getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();

        btnExperiece=(TextView) view.findViewById(R.id.btnExperiece) ;
        iv_guide_c= (ImageView) view.findViewById(R.id.iv_guide_c);
        Glide.with(getContext()).load(R.drawable.guidec).asBitmap().into(iv_guide_c);
        // getWidth gives the default display's width in pixels, so on a 1080-pixel-wide screen the
        // button is set to 360 pixels.
        btnExperiece.setWidth(d.getWidth()/3) ;
        btnExperiece.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),NewIndexActivity.class));
                // Finishing the host removes the guide from the back stack, so Back does not
                // return to it.
                getActivity(). finish();
            }
        });

        return view;
    }
}
