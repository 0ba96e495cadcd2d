package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.title.TitleBarView;

/**
 * Binds seventeen required views under a LinearLayout root. Fourteen of them are TextViews, so
 * their roles depend entirely on which id each one is looked up by.
 */
public final class DetailFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final TextView addressLabel;

    @NonNull
    public final TextView cityLabel;

    @NonNull
    public final TextView zipLabel;

    @NonNull
    public final TextView countryLabel;

    @NonNull
    public final TextView companyLabel;

    @NonNull
    public final TextView jobLabel;

    @NonNull
    public final TextView noteLabel;

    @NonNull
    public final TextView statusLabel;

    @NonNull
    public final TextView createdLabel;

    @NonNull
    public final TextView updatedLabel;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView actionOne;

    @NonNull
    public final TextView actionTwo;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * Fourteen TextView parameters sit next to each other. Passing any two in swapped order
     * compiles and silently puts text in the wrong view.
     */
    public DetailFormBinding(@NonNull LinearLayout rootView, @NonNull TextView nameLabel,
            @NonNull TextView phoneLabel, @NonNull TextView emailLabel,
            @NonNull TextView addressLabel, @NonNull TextView cityLabel,
            @NonNull TextView zipLabel, @NonNull TextView countryLabel,
            @NonNull TextView companyLabel, @NonNull TextView jobLabel,
            @NonNull TextView noteLabel, @NonNull TextView statusLabel,
            @NonNull TextView createdLabel, @NonNull TextView updatedLabel,
            @NonNull ImageView icon, @NonNull TextView actionOne, @NonNull TextView actionTwo,
            @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.nameLabel = nameLabel;
        this.phoneLabel = phoneLabel;
        this.emailLabel = emailLabel;
        this.addressLabel = addressLabel;
        this.cityLabel = cityLabel;
        this.zipLabel = zipLabel;
        this.countryLabel = countryLabel;
        this.companyLabel = companyLabel;
        this.jobLabel = jobLabel;
        this.noteLabel = noteLabel;
        this.statusLabel = statusLabel;
        this.createdLabel = createdLabel;
        this.updatedLabel = updatedLabel;
        this.icon = icon;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailFormBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attach give a detached root without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent with false lets the inflater build layout params but leaves attaching
        // to the flag below. A true flag needs a non-null parent.
        View root = inflater.inflate(2131492935, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailFormBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id set to the missing view.
        int id;
        // As many as seventeen tree searches run in this fixed order. The first miss ends the
        // block, so only the earliest absent view is reported even when several are missing.
        missingId: {
            id = 2131296615;
            // A view found under an id but of another type throws ClassCastException at this
            // assignment instead of reaching the message below.
            TextView nameLabel = rootView.findViewById(id);
            if (nameLabel == null) {
                break missingId;
            }

            id = 2131296624;
            TextView phoneLabel = rootView.findViewById(id);
            if (phoneLabel == null) {
                break missingId;
            }

            id = 2131296627;
            TextView emailLabel = rootView.findViewById(id);
            if (emailLabel == null) {
                break missingId;
            }

            id = 2131296631;
            TextView addressLabel = rootView.findViewById(id);
            if (addressLabel == null) {
                break missingId;
            }

            id = 2131296633;
            TextView cityLabel = rootView.findViewById(id);
            if (cityLabel == null) {
                break missingId;
            }

            id = 2131296635;
            TextView zipLabel = rootView.findViewById(id);
            if (zipLabel == null) {
                break missingId;
            }

            id = 2131296637;
            TextView countryLabel = rootView.findViewById(id);
            if (countryLabel == null) {
                break missingId;
            }

            id = 2131296638;
            TextView companyLabel = rootView.findViewById(id);
            if (companyLabel == null) {
                break missingId;
            }

            id = 2131296639;
            TextView jobLabel = rootView.findViewById(id);
            if (jobLabel == null) {
                break missingId;
            }

            id = 2131296641;
            TextView noteLabel = rootView.findViewById(id);
            if (noteLabel == null) {
                break missingId;
            }

            id = 2131296642;
            TextView statusLabel = rootView.findViewById(id);
            if (statusLabel == null) {
                break missingId;
            }

            id = 2131296643;
            TextView createdLabel = rootView.findViewById(id);
            if (createdLabel == null) {
                break missingId;
            }

            id = 2131296644;
            TextView updatedLabel = rootView.findViewById(id);
            if (updatedLabel == null) {
                break missingId;
            }

            id = 2131297261;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = 2131297262;
            TextView actionOne = rootView.findViewById(id);
            if (actionOne == null) {
                break missingId;
            }

            id = 2131297263;
            TextView actionTwo = rootView.findViewById(id);
            if (actionTwo == null) {
                break missingId;
            }

            // The titleBar id is shared with TabPagerTitleBinding and TitleListBinding.
            id = 2131297656;
            TitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The root must be a LinearLayout. Arguments must keep the constructor's order, which
            // the compiler cannot check among the many TextViews.
            return new DetailFormBinding((LinearLayout) rootView, nameLabel, phoneLabel, emailLabel,
                    addressLabel, cityLabel, zipLabel, countryLabel, companyLabel, jobLabel,
                    noteLabel, statusLabel, createdLabel, updatedLabel, icon, actionOne, actionTwo,
                    titleBar);
        }
        // Resolves the numeric id to its package:type/name form, so the message names the resource
        // rather than the number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
