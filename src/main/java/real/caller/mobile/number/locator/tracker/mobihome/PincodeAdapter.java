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
     * Must be assigned before the adapter is attached, because the item count reads its size
     * directly.
     */
    public ArrayList<PostOfficeInfo> pincodes;

    @Override
    public final int getItemCount() {
        return pincodes.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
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


        // The same null, "NA" and exception rules repeat for every text field below.
        if (pincodes.get(i).getOfficeName() != null) {
            try {
                if (pincodes.get(i).getOfficeName().equalsIgnoreCase("NA")) {
                    officeView.setVisibility(View.GONE);
                } else {
                    officeView.setVisibility(View.VISIBLE);
                    officeView.setText(pincodes.get(i).getOfficeName());
                }
            } catch (Exception e) {
                e.printStackTrace();
                officeView.setVisibility(View.GONE);
            }
        } else {
            officeView.setVisibility(View.GONE);
        }


        try {
            // Concatenating with "" turns whatever getPinCode returns into text. If this fails,
            // the row keeps its previous pin text.
            pincodeView.setText(pincodes.get(i).getPinCode() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (pincodes.get(i).getDeliveryStatus() != null) {
            try {
                if (pincodes.get(i).getDeliveryStatus().equalsIgnoreCase("NA")) {
                    statusView.setVisibility(View.GONE);
                } else {
                    statusView.setVisibility(View.VISIBLE);
                    statusView.setText(pincodes.get(i).getDeliveryStatus());
                }
            } catch (Exception e) {
                e.printStackTrace();
                statusView.setVisibility(View.GONE);
            }
        } else {
            statusView.setVisibility(View.GONE);
        }


        if (pincodes.get(i).getHeadOffice() != null) {
            try {
                if (pincodes.get(i).getHeadOffice().equalsIgnoreCase("NA")) {
                    headOfficeView.setVisibility(View.GONE);
                } else {
                    headOfficeView.setVisibility(View.VISIBLE);
                    headOfficeView.setText(pincodes.get(i).getHeadOffice());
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
            if (pincodes.get(i).getTaluk() == null || pincodes.get(i).getDistrictName() == null
                    || pincodes.get(i).getTaluk().equalsIgnoreCase("NA") || pincodes.get(i).getDistrictName().equalsIgnoreCase("NA")) {
                locationView.setVisibility(View.GONE);
            } else {
                locationView.setVisibility(View.VISIBLE);
                locationView.setText(pincodes.get(i).getTaluk() + " Taluk of " + pincodes.get(i).getDistrictName() + " District");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The district is shown both in the location line above and in its own field.
        if (pincodes.get(i).getDistrictName() != null) {
            try {
                if (pincodes.get(i).getDistrictName().equalsIgnoreCase("NA")) {
                    districtView.setVisibility(View.GONE);
                } else {
                    districtView.setVisibility(View.VISIBLE);
                    districtView.setText(pincodes.get(i).getDistrictName());
                }
            } catch (Exception e) {
                e.printStackTrace();
                districtView.setVisibility(View.GONE);
            }
        } else {
            districtView.setVisibility(View.GONE);
        }


        if (pincodes.get(i).getStateName() != null) {
            try {
                if (pincodes.get(i).getStateName().equalsIgnoreCase("NA")) {
                    stateView.setVisibility(View.GONE);
                } else {
                    stateView.setVisibility(View.VISIBLE);
                    stateView.setText(pincodes.get(i).getStateName());
                }
            } catch (Exception e) {
                e.printStackTrace();
                stateView.setVisibility(View.GONE);
            }
        } else {
            stateView.setVisibility(View.GONE);
        }


        if (pincodes.get(i).getDivisionName() != null) {
            try {
                if (pincodes.get(i).getDivisionName().equalsIgnoreCase("NA")) {
                    divisionView.setVisibility(View.GONE);
                } else {
                    divisionView.setVisibility(View.VISIBLE);
                    divisionView.setText(pincodes.get(i).getDivisionName());
                }
            } catch (Exception e) {
                e.printStackTrace();
                divisionView.setVisibility(View.GONE);
            }
        } else {
            divisionView.setVisibility(View.GONE);
        }


        if (pincodes.get(i).getRegionName() != null) {
            try {
                if (pincodes.get(i).getRegionName().equalsIgnoreCase("NA")) {
                    regionView.setVisibility(View.GONE);
                } else {
                    regionView.setVisibility(View.VISIBLE);
                    regionView.setText(pincodes.get(i).getRegionName());
                }
            } catch (Exception e) {
                e.printStackTrace();
                regionView.setVisibility(View.GONE);
            }
        } else {
            regionView.setVisibility(View.GONE);
        }


        if (pincodes.get(i).getCircleName() != null) {
            try {
                if (pincodes.get(i).getCircleName().equalsIgnoreCase("NA")) {
                    circleView.setVisibility(View.GONE);
                } else {
                    circleView.setVisibility(View.VISIBLE);
                    circleView.setText(pincodes.get(i).getCircleName());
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
    public final PincodeViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        viewGroup.getContext();
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pincodelayout, viewGroup, false);


        // Every row view is looked up once here, so binding does not search the layout again.
        PincodeViewHolder principalViewHolder = new PincodeViewHolder(inflate);
        principalViewHolder.officeDetails = inflate.findViewById(R.id.officedetails);
        principalViewHolder.pincodedetails = inflate.findViewById(R.id.pincodedetails);
        principalViewHolder.statusdetails = inflate.findViewById(R.id.statusdetails);
        principalViewHolder.hodetails = inflate.findViewById(R.id.hodetails);
        principalViewHolder.locdetails = inflate.findViewById(R.id.locdetails);
        principalViewHolder.districtdetails = inflate.findViewById(R.id.districtdetails);
        principalViewHolder.statedetails = inflate.findViewById(R.id.statedetails);
        principalViewHolder.divisiondetails = inflate.findViewById(R.id.divisiondetails);
        principalViewHolder.regiondetails = inflate.findViewById(R.id.regiondetails);
        principalViewHolder.circledetails = inflate.findViewById(R.id.circledetails);
        inflate.setOnClickListener(principalViewHolder);

        return principalViewHolder;
    }

    /**
     * Holds the ten text views of one row, filled in by onCreateViewHolder().
     */
    public final class PincodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView officeDetails;
        public TextView pincodedetails;
        public TextView statusdetails;
        public TextView hodetails;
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
