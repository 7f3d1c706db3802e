/*
 * RecyclerView adapter that shows one postal office record per row from the pincodes list.
 * onCreateViewHolder inflates pincodelayout and looks up the ten text views once per holder.
 * onBindViewHolder then reads the record at the position and sets text and visibility field by
 * field. The pin code always shows, and the taluk-and-district line is built from two fields. Each
 * other field is handled on its own, so a row can show any subset of them.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Binds each PostOfficeInfo to one row. A text field is hidden when its value is null or "NA" in
 * any case, or when reading it throws, and shown again when a recycled row gets a value.
 */
public final class PincodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This list is public and not assigned anywhere in this class. It must hold a list before the
     * adapter is used, since getItemCount and onBindViewHolder read it directly without a null
     * check.
     */
    public ArrayList<PostOfficeInfo> pincodes;

    @Override
    public final int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return pincodes.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates PincodeViewHolder instances.
        PincodeViewHolder pincodeViewHolder = (PincodeViewHolder) holder;

        TextView officeView = pincodeViewHolder.officeDetails;
        TextView pincodeView = pincodeViewHolder.pincodedetails;
        TextView statusView = pincodeViewHolder.statusdetails;
        TextView headOfficeView = pincodeViewHolder.hodetails;
        TextView locationView = pincodeViewHolder.locdetails;
        TextView districtView = pincodeViewHolder.districtdetails;
        TextView stateView = pincodeViewHolder.statedetails;
        TextView divisionView = pincodeViewHolder.divisiondetails;
        TextView regionView = pincodeViewHolder.regiondetails;
        TextView circleView = pincodeViewHolder.circledetails;


        // The null check runs before equalsIgnoreCase, so a null name hides the view instead of
        // throwing. The try then only covers the comparison and setText.
        if (pincodes.get(position).getOfficeName() != null) {
            try {
                // The comparison ignores case, so "NA", "na" and "Na" all hide the office line.
                if (pincodes.get(position).getOfficeName().equalsIgnoreCase("NA")) {
                    // GONE removes the view from the layout, so the row collapses instead of
                    // leaving a blank line.
                    officeView.setVisibility(View.GONE);
                } else {
                    officeView.setVisibility(View.VISIBLE);
                    officeView.setText(pincodes.get(position).getOfficeName());
                }
            } catch (Exception e) {
                e.printStackTrace();
                officeView.setVisibility(View.GONE);
            }
        } else {
            officeView.setVisibility(View.GONE);
        }


        try {
            // String concatenation turns the pin code into text whatever its type. This view's
            // visibility is never changed, so it always shows. If reading the pin throws, the view
            // keeps the text it last had, which on a recycled row is the previous record's pin.
            pincodeView.setText(pincodes.get(position).getPinCode() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The delivery status gets the same null, "NA" and exception handling as the office name.
        if (pincodes.get(position).getDeliveryStatus() != null) {
            try {
                if (pincodes.get(position).getDeliveryStatus().equalsIgnoreCase("NA")) {
                    statusView.setVisibility(View.GONE);
                } else {
                    statusView.setVisibility(View.VISIBLE);
                    statusView.setText(pincodes.get(position).getDeliveryStatus());
                }
            } catch (Exception e) {
                e.printStackTrace();
                statusView.setVisibility(View.GONE);
            }
        } else {
            statusView.setVisibility(View.GONE);
        }


        // The head office follows the same pattern. Each field is checked independently, so hiding
        // one never affects the others.
        if (pincodes.get(position).getHeadOffice() != null) {
            try {
                if (pincodes.get(position).getHeadOffice().equalsIgnoreCase("NA")) {
                    headOfficeView.setVisibility(View.GONE);
                } else {
                    headOfficeView.setVisibility(View.VISIBLE);
                    headOfficeView.setText(pincodes.get(position).getHeadOffice());
                }
            } catch (Exception e) {
                e.printStackTrace();
                headOfficeView.setVisibility(View.GONE);
            }
        } else {
            headOfficeView.setVisibility(View.GONE);
        }


        try {
            // Hidden when taluk or district is null or "NA", so neither word is shown in the line.
            if (pincodes.get(position).getTaluk() == null || pincodes.get(position).getDistrictName() == null
                    || pincodes.get(position).getTaluk().equalsIgnoreCase("NA") || pincodes.get(position).getDistrictName().equalsIgnoreCase("NA")) {
                locationView.setVisibility(View.GONE);
            } else {
                locationView.setVisibility(View.VISIBLE);
                // For taluk "North" and district "Hill" the line reads "North Taluk of Hill
                // District".
                locationView.setText(pincodes.get(position).getTaluk() + " Taluk of " + pincodes.get(position).getDistrictName() + " District");
            }
        } catch (Exception e) {
            // Unlike the single-field blocks, an exception here leaves the location view's
            // visibility as it was.
            e.printStackTrace();
        }


        // The district also has its own view, so it can still show when the taluk is null or "NA"
        // and the combined line is hidden.
        if (pincodes.get(position).getDistrictName() != null) {
            try {
                if (pincodes.get(position).getDistrictName().equalsIgnoreCase("NA")) {
                    districtView.setVisibility(View.GONE);
                } else {
                    districtView.setVisibility(View.VISIBLE);
                    districtView.setText(pincodes.get(position).getDistrictName());
                }
            } catch (Exception e) {
                e.printStackTrace();
                districtView.setVisibility(View.GONE);
            }
        } else {
            districtView.setVisibility(View.GONE);
        }


        // State, division, region and circle below repeat the same null, "NA" and exception rules,
        // each on its own view.
        if (pincodes.get(position).getStateName() != null) {
            try {
                if (pincodes.get(position).getStateName().equalsIgnoreCase("NA")) {
                    stateView.setVisibility(View.GONE);
                } else {
                    stateView.setVisibility(View.VISIBLE);
                    stateView.setText(pincodes.get(position).getStateName());
                }
            } catch (Exception e) {
                e.printStackTrace();
                stateView.setVisibility(View.GONE);
            }
        } else {
            stateView.setVisibility(View.GONE);
        }


        if (pincodes.get(position).getDivisionName() != null) {
            try {
                if (pincodes.get(position).getDivisionName().equalsIgnoreCase("NA")) {
                    divisionView.setVisibility(View.GONE);
                } else {
                    divisionView.setVisibility(View.VISIBLE);
                    divisionView.setText(pincodes.get(position).getDivisionName());
                }
            } catch (Exception e) {
                e.printStackTrace();
                divisionView.setVisibility(View.GONE);
            }
        } else {
            divisionView.setVisibility(View.GONE);
        }


        if (pincodes.get(position).getRegionName() != null) {
            try {
                if (pincodes.get(position).getRegionName().equalsIgnoreCase("NA")) {
                    regionView.setVisibility(View.GONE);
                } else {
                    regionView.setVisibility(View.VISIBLE);
                    regionView.setText(pincodes.get(position).getRegionName());
                }
            } catch (Exception e) {
                e.printStackTrace();
                regionView.setVisibility(View.GONE);
            }
        } else {
            regionView.setVisibility(View.GONE);
        }


        if (pincodes.get(position).getCircleName() != null) {
            try {
                if (pincodes.get(position).getCircleName().equalsIgnoreCase("NA")) {
                    circleView.setVisibility(View.GONE);
                } else {
                    circleView.setVisibility(View.VISIBLE);
                    circleView.setText(pincodes.get(position).getCircleName());
                }
            } catch (Exception e) {
                e.printStackTrace();
                circleView.setVisibility(View.GONE);
            }
        } else {
            circleView.setVisibility(View.GONE);
        }
    }


    @Override
    public final PincodeViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        viewGroup.getContext();
        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // parameters while leaving RecyclerView to attach it.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pincodelayout, viewGroup, false);


        PincodeViewHolder viewHolder = new PincodeViewHolder(itemView);
        // The views are looked up once here and kept in the holder, so binding a row needs no
        // findViewById calls.
        viewHolder.officeDetails = itemView.findViewById(R.id.officedetails);
        viewHolder.pincodedetails = itemView.findViewById(R.id.pincodedetails);
        viewHolder.statusdetails = itemView.findViewById(R.id.statusdetails);
        viewHolder.hodetails = itemView.findViewById(R.id.hodetails);
        viewHolder.locdetails = itemView.findViewById(R.id.locdetails);
        viewHolder.districtdetails = itemView.findViewById(R.id.districtdetails);
        viewHolder.statedetails = itemView.findViewById(R.id.statedetails);
        viewHolder.divisiondetails = itemView.findViewById(R.id.divisiondetails);
        viewHolder.regiondetails = itemView.findViewById(R.id.regiondetails);
        viewHolder.circledetails = itemView.findViewById(R.id.circledetails);
        itemView.setOnClickListener(viewHolder);

        return viewHolder;
    }

    /**
     * Holds the ten text views of one row, filled in by onCreateViewHolder().
     */
    public final class PincodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * These fields are filled from outside by onCreateViewHolder rather than in the
         * constructor, so a holder is only usable after that method has set them.
         */
        public TextView officeDetails;
        public TextView pincodedetails;
        public TextView statusdetails;
        public TextView hodetails;
        /**
         * locdetails carries the combined taluk and district line, and districtdetails carries the
         * district alone.
         */
        public TextView locdetails, districtdetails;
        public TextView statedetails, divisiondetails, regiondetails, circledetails;


        public PincodeViewHolder(View view) {
            super(view);
        }

        @Override
        public final void onClick(View view) {

        }
    }
}
