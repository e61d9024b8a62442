/*
 * Shows a static screen whose two image buttons each open an external profile page. Each button's
 * listener builds an ACTION_VIEW intent with a fixed web address and starts it from this fragment,
 * so the system picks whatever browser or app handles that address.
 */
package com.norrafen.ibrahim.lookupme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

public class About extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false attaches nothing now; the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.about_layout, container,
                false);
        ImageButton facebook=rootView.findViewById(R.id.btn_f);
        ImageButton linkedin=rootView.findViewById(R.id.btn_l);
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/sample.profile")));
            }
        });
        linkedin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.linkedin.com/in/sample-profile")));
            }
        });

        return rootView;
    }

}
