/*
 * Binds each car source into a three-line row: the full name; then the colour with province and
 * city; then the discount and guide prices in ten-thousand-yuan units. A tap starts
 * CarDetailActivity with the car's id as "id". The adapter keeps the caller's list, so changes to
 * the activity's list show after a notify.
 */
package com.torrivia.business.bargaining;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.R;
import com.torrivia.entity.CarSourceBean;
import com.torrivia.util.AmountFormatter;

import java.util.List;

/**
 * Car-source rows: name, colour and region, price; a tap opens the car's detail.
 */
public class CarSearchAdapter extends RecyclerView.Adapter<CarSearchAdapter.Holder> {
    private final Context context;
    private final List<CarSourceBean> cars;

    public CarSearchAdapter(Context context, List<CarSourceBean> cars, int type) {
        this.context = context;
        this.cars = cars;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_old_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CarSourceBean car = cars.get(position);
        holder.title.setText(car.carFullName);
        holder.sub.setText(car.carColorName + "  " + car.provinceName + " " + car.cityName);
        holder.extra.setText(AmountFormatter.formatTenThousand("" + car.discountPrice) + "万元  指导价 "
                + AmountFormatter.formatTenThousand("" + car.guidePrice) + "万元");
        // Set again on every bind, so a recycled holder opens the car it now shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, CarDetailActivity.class);
            intent.putExtra("id", car.id);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    /**
     * Looks up the three text views once per holder, so binding only sets text.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView title, sub, extra;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_old_title);
            sub = itemView.findViewById(R.id.item_old_sub);
            extra = itemView.findViewById(R.id.item_old_extra);
        }
    }
}
