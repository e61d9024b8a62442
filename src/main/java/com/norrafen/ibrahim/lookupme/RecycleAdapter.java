/*
 * Renders a list of places as rows showing name, phone, address and distance from the user.
 * onCreateViewHolder inflates a row, and MyViewHolder caches its four text views; onBindViewHolder
 * fills them for one position. Distance is measured from the static MyLocation.LAT and LONGI, so
 * it reflects the last location snapshot MyLocation received.
 */
package com.norrafen.ibrahim.lookupme;

import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.location.places.Place;

import java.util.ArrayList;

 public class RecycleAdapter extends RecyclerView.Adapter<RecycleAdapter.MyViewHolder> {

    ArrayList<Place> arrayList;

    android.app.Activity activity;

    Place place=null;
    int pre=0;


    public RecycleAdapter(android.app.Activity activity,ArrayList<Place> places){
        this.activity=activity;


        this.arrayList=places;
    }


    @Override
    public RecycleAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemview= LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_buy_item_style,parent,false);

        return new MyViewHolder(itemview);

    }

    @Override
    public void onBindViewHolder(RecycleAdapter.MyViewHolder holder, int position) {
        // - get element from your data set at this position
        // - replace the contents of the view with that element

        place=arrayList.get(position);

        // Appending "" turns a null name, phone or address into the text "null" instead of
        // throwing.
        holder.name.setText(arrayList.get(position).getName()+"");
        holder.phone.setText(arrayList.get(position).getPhoneNumber()+"");
        holder.address.setText(arrayList.get(position).getAddress()+"");


        Location locationA = new Location("Location A");
        locationA.setLatitude(MyLocation.LAT);
        locationA.setLongitude(MyLocation.LONGI);

        Location locationB = new Location("Location A");
        locationB.setLatitude(arrayList.get(position).getLatLng().latitude);
        locationB.setLongitude(arrayList.get(position).getLatLng().longitude);


        // distanceTo gives metres as a float, which is cast to int. Anything above 999 shows in
        // whole kilometres by integer division: 2500 m gives 2 km, while 999 m stays "999 meters".
        if ((int)locationA.distanceTo(locationB)>999) {
            holder.distance.setText("Distance from me : " + (int) locationA.distanceTo(locationB) / 1000 + " km");
        }
        else {
            holder.distance.setText("Distance from me : " + (int) locationA.distanceTo(locationB) + " meters");
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed in, which is held by reference, so items appended
        // later need a notify call to appear.
        return arrayList.size();
    }




    // Provide a reference to the views for each data item

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name,address,distance,phone;

        public MyViewHolder(View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.title_place_name);
            address=itemView.findViewById(R.id.title_place_address);
            phone=itemView.findViewById(R.id.title_place_phone);
            distance=itemView.findViewById(R.id.title_place_distance);



        }
    }
}
