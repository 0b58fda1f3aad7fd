/*
 * Binds the views of the R.layout.recycler_results layout to typed fields, so callers reach each
 * child view through a field instead of a lookup by ID. The inflate overloads build the view tree
 * with a LayoutInflater and pass its root to bind. bind finds every required child by ID and then
 * either builds an instance through the private constructor or throws a NullPointerException
 * naming the first ID it could not find. An instance holds only the root and the final view
 * references, all set once in the constructor and never changed afterwards.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;
import com.velvenex.isquadmontanismo.custom.expandablelayout.ExpandableLayout;

/**
 * Implements ViewBinding by returning the inflated FrameLayout from getRoot. The constructor is
 * private, so bind and the two inflate overloads are the only ways to get an instance, and each of
 * those paths goes through bind's null checks first; that is why every public field can be read
 * without a null check.
 */
public final class RecyclerResultsBinding implements ViewBinding {
    /**
     * Kept private and typed as FrameLayout; bind casts the root it receives to this type, so a
     * layout whose top element is another view class fails with a ClassCastException before any
     * instance exists.
     */
    private final FrameLayout rootView;

    /**
     * Each public field below is final and holds the child found under the ID of the same name;
     * bind refuses to build an instance if any one of them is missing.
     */
    public final TextView addToCalendarAuxTextView;

    public final ImageView addToCalendarIconImageView;

    public final TextView aux1RefereeAuxTextView;

    public final TextView aux1RefereeTextView;

    public final TextView aux2RefereeAuxTextView;

    public final TextView aux2RefereeTextView;

    /**
     * Guideline fields hold ConstraintLayout positioning helpers that draw nothing themselves;
     * holding the reference allows their position to be changed at runtime, which moves any views
     * constrained to them.
     */
    public final Guideline auxReferee1Guideline;

    public final ImageView auxReferee1ImageView;

    public final Guideline auxReferee2Guideline;

    public final ImageView auxReferee2ImageView;

    /**
     * Declared as plain View, so only View methods are reachable without a cast; the layout
     * element with this ID may be any View subclass.
     */
    public final View calendarInfoView;

    public final TextView dateTextView;

    public final Guideline emptyGuideline;

    public final TextView emptyStateDescriptionView;

    public final ImageView emptyStateImageView;

    /**
     * Typed as the app's ExpandableLayout, so the element with this ID must be that class or a
     * subclass, or the typed assignment in bind throws ClassCastException.
     */
    public final ExpandableLayout expandedView;

    public final View firstSpotView;

    /**
     * bind reads R.id.guideline, R.id.guideline11 and so on by name, so removing or renaming one
     * of these IDs in the layout stops this class from compiling until the field and its lookup
     * change too.
     */
    public final Guideline guideline;

    public final Guideline guideline11;

    public final Guideline guideline12;

    public final Guideline guideline13;

    public final Guideline guideline14;

    public final Guideline guideline15;

    public final Guideline guideline16;

    public final Guideline guideline17;

    public final Guideline guideline18;

    public final Guideline horizontalGuideline3;

    public final View horizontalSeparatorView;

    public final TextView localInfoTextView;

    public final ImageView localTeamImageView;

    public final TextView localTeamTextView;

    public final ImageView localThumbnailTeamImageView;

    /**
     * ConstraintLayout containers are bound as that type so its API is available directly; if the
     * layout turns this element into another ViewGroup class, the lookup in bind throws
     * ClassCastException.
     */
    public final ConstraintLayout lowContainerView;

    public final TextView mainRefereeAuxTextView;

    public final Guideline mainRefereeGuideline;

    public final ImageView mainRefereeImageView;

    public final TextView mainRefereeTextView;

    /**
     * The element with this ID must be a CardView or a subclass for the lookup in bind to succeed.
     */
    public final CardView matchCardView;

    public final ImageView matchChronometerImageView;

    public final ConstraintLayout matchStatusContainerView;

    public final TextView matchStatusTextView;

    public final View moreLocalInfoView;

    public final View moreVisitorInfoView;

    public final ConstraintLayout noRefereesView;

    public final ImageView recordIconImageView;

    public final TextView recordTextView;

    public final View recordView;

    /**
     * The one LinearLayout bound here, so its children can be added or removed through ViewGroup
     * methods without a cast.
     */
    public final LinearLayout refereesSpotContainerView;

    public final TextView resultsTextView;

    public final View secondSpotView;

    public final View separatorView;

    public final ImageView shareIconImageView;

    public final TextView shareTextView;

    public final View shareView;

    public final TextView stadiumAuxTextView;

    public final ImageView stadiumIconImageView;

    public final ImageView stadiumImageView;

    public final View stadiumInfoView;

    public final TextView stadiumTextView;

    public final ImageView stadiumWeatherIconImageView;

    public final TextView stadiumWeatherTextView;

    public final View thirdSpotView;

    public final View toggleRefereesView;

    public final ConstraintLayout unfoldedContainerView1;

    public final ConstraintLayout unfoldedContainerView2;

    public final View verticalAccessoryView;

    public final Guideline verticalGuideline;

    public final View verticalSeparatorView;

    public final View verticalSeparatorView2;

    public final TextView visitorInfoTextView;

    public final ImageView visitorTeamImageView;

    public final TextView visitorTeamTextView;

    public final ImageView visitorThumbnailTeamImageView;

    /**
     * Takes the root followed by one argument per public field, in the same order as the field
     * declarations and as the lookups in bind. Many neighbouring parameters share a type, so
     * swapping two of them would still compile and silently wire the wrong view to a field; the
     * call at the end of bind must keep this order exactly. No argument is checked here, because
     * bind has already rejected every null.
     */
    private RecyclerResultsBinding(FrameLayout rootView, TextView addToCalendarAuxTextView,
            ImageView addToCalendarIconImageView, TextView aux1RefereeAuxTextView,
            TextView aux1RefereeTextView, TextView aux2RefereeAuxTextView,
            TextView aux2RefereeTextView, Guideline auxReferee1Guideline,
            ImageView auxReferee1ImageView, Guideline auxReferee2Guideline,
            ImageView auxReferee2ImageView, View calendarInfoView, TextView dateTextView,
            Guideline emptyGuideline, TextView emptyStateDescriptionView,
            ImageView emptyStateImageView, ExpandableLayout expandedView, View firstSpotView,
            Guideline guideline, Guideline guideline11, Guideline guideline12,
            Guideline guideline13, Guideline guideline14, Guideline guideline15,
            Guideline guideline16, Guideline guideline17, Guideline guideline18,
            Guideline horizontalGuideline3, View horizontalSeparatorView, TextView localInfoTextView,
            ImageView localTeamImageView, TextView localTeamTextView,
            ImageView localThumbnailTeamImageView, ConstraintLayout lowContainerView,
            TextView mainRefereeAuxTextView, Guideline mainRefereeGuideline,
            ImageView mainRefereeImageView, TextView mainRefereeTextView,
            CardView matchCardView, ImageView matchChronometerImageView,
            ConstraintLayout matchStatusContainerView, TextView matchStatusTextView,
            View moreLocalInfoView, View moreVisitorInfoView,
            ConstraintLayout noRefereesView, ImageView recordIconImageView,
            TextView recordTextView, View recordView, LinearLayout refereesSpotContainerView,
            TextView resultsTextView, View secondSpotView, View separatorView,
            ImageView shareIconImageView, TextView shareTextView, View shareView,
            TextView stadiumAuxTextView, ImageView stadiumIconImageView,
            ImageView stadiumImageView, View stadiumInfoView, TextView stadiumTextView,
            ImageView stadiumWeatherIconImageView, TextView stadiumWeatherTextView,
            View thirdSpotView, View toggleRefereesView,
            ConstraintLayout unfoldedContainerView1, ConstraintLayout unfoldedContainerView2,
            View verticalAccessoryView, Guideline verticalGuideline, View verticalSeparatorView,
            View verticalSeparatorView2, TextView visitorInfoTextView,
            ImageView visitorTeamImageView, TextView visitorTeamTextView,
            ImageView visitorThumbnailTeamImageView) {
        // Final fields can only be set here, so pointing a field at a different view means
        // building a new binding through bind.
        this.rootView = rootView;
        this.addToCalendarAuxTextView = addToCalendarAuxTextView;
        this.addToCalendarIconImageView = addToCalendarIconImageView;
        this.aux1RefereeAuxTextView = aux1RefereeAuxTextView;
        this.aux1RefereeTextView = aux1RefereeTextView;
        this.aux2RefereeAuxTextView = aux2RefereeAuxTextView;
        this.aux2RefereeTextView = aux2RefereeTextView;
        this.auxReferee1Guideline = auxReferee1Guideline;
        this.auxReferee1ImageView = auxReferee1ImageView;
        this.auxReferee2Guideline = auxReferee2Guideline;
        this.auxReferee2ImageView = auxReferee2ImageView;
        this.calendarInfoView = calendarInfoView;
        this.dateTextView = dateTextView;
        this.emptyGuideline = emptyGuideline;
        this.emptyStateDescriptionView = emptyStateDescriptionView;
        this.emptyStateImageView = emptyStateImageView;
        this.expandedView = expandedView;
        this.firstSpotView = firstSpotView;
        this.guideline = guideline;
        this.guideline11 = guideline11;
        this.guideline12 = guideline12;
        this.guideline13 = guideline13;
        this.guideline14 = guideline14;
        this.guideline15 = guideline15;
        this.guideline16 = guideline16;
        this.guideline17 = guideline17;
        this.guideline18 = guideline18;
        this.horizontalGuideline3 = horizontalGuideline3;
        this.horizontalSeparatorView = horizontalSeparatorView;
        this.localInfoTextView = localInfoTextView;
        this.localTeamImageView = localTeamImageView;
        this.localTeamTextView = localTeamTextView;
        this.localThumbnailTeamImageView = localThumbnailTeamImageView;
        this.lowContainerView = lowContainerView;
        this.mainRefereeAuxTextView = mainRefereeAuxTextView;
        this.mainRefereeGuideline = mainRefereeGuideline;
        this.mainRefereeImageView = mainRefereeImageView;
        this.mainRefereeTextView = mainRefereeTextView;
        this.matchCardView = matchCardView;
        this.matchChronometerImageView = matchChronometerImageView;
        this.matchStatusContainerView = matchStatusContainerView;
        this.matchStatusTextView = matchStatusTextView;
        this.moreLocalInfoView = moreLocalInfoView;
        this.moreVisitorInfoView = moreVisitorInfoView;
        this.noRefereesView = noRefereesView;
        this.recordIconImageView = recordIconImageView;
        this.recordTextView = recordTextView;
        this.recordView = recordView;
        this.refereesSpotContainerView = refereesSpotContainerView;
        this.resultsTextView = resultsTextView;
        this.secondSpotView = secondSpotView;
        this.separatorView = separatorView;
        this.shareIconImageView = shareIconImageView;
        this.shareTextView = shareTextView;
        this.shareView = shareView;
        this.stadiumAuxTextView = stadiumAuxTextView;
        this.stadiumIconImageView = stadiumIconImageView;
        this.stadiumImageView = stadiumImageView;
        this.stadiumInfoView = stadiumInfoView;
        this.stadiumTextView = stadiumTextView;
        this.stadiumWeatherIconImageView = stadiumWeatherIconImageView;
        this.stadiumWeatherTextView = stadiumWeatherTextView;
        this.thirdSpotView = thirdSpotView;
        this.toggleRefereesView = toggleRefereesView;
        this.unfoldedContainerView1 = unfoldedContainerView1;
        this.unfoldedContainerView2 = unfoldedContainerView2;
        this.verticalAccessoryView = verticalAccessoryView;
        this.verticalGuideline = verticalGuideline;
        this.verticalSeparatorView = verticalSeparatorView;
        this.verticalSeparatorView2 = verticalSeparatorView2;
        this.visitorInfoTextView = visitorInfoTextView;
        this.visitorTeamImageView = visitorTeamImageView;
        this.visitorTeamTextView = visitorTeamTextView;
        // After this last assignment every final field is set; there is no setter, so the
        // references stay fixed for the life of the instance.
        this.visitorThumbnailTeamImageView = visitorThumbnailTeamImageView;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, so callers get FrameLayout methods
     * without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the reference held since construction, the same object bind received.
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent the inflater has no
     * container to build layout params from, so the root's layout_ attributes do not become
     * LayoutParams; use the three-argument overload when those must apply.
     */
    @NonNull
    public static RecyclerResultsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates so both overloads share one inflation and lookup path.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to parent, then binds. When attachToParent is true,
     * parent must be non-null because addView is called on it directly; a null parent with true
     * throws NullPointerException before any lookup runs.
     */
    @NonNull
    public static RecyclerResultsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asks to attach: with true the
        // inflater would return parent instead of the inflated root, and bind needs the root
        // itself. Passing parent still lets the inflater build LayoutParams for that container
        // type from the root's layout_ attributes.
        View root = inflater.inflate(R.layout.recycler_results, parent, false);
        // Attaching by hand after inflation keeps root as the layout's own top view; addView then
        // uses the LayoutParams the inflater has already set on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind can still throw at this point, after the root has already been added to parent when
        // attachToParent was true.
        return bind(root);
    }

    /**
     * Builds a binding over an already inflated tree. rootView must be a FrameLayout, and each of
     * the 73 required children must exist beneath it with the field's declared type. A missing ID
     * ends in a NullPointerException; a wrong type, or a root that is not a FrameLayout, ends in a
     * ClassCastException. No partial binding is returned.
     */
    @NonNull
    public static RecyclerResultsBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block on the first missing view so its ID can be reported.
        int id;
        // break missingId jumps to the statement after this block's closing brace, skipping the
        // return, while id still holds the ID of the lookup that failed. Passing every check
        // reaches the return, so the code after the block runs only on failure.
        missingId: {
            // id is set before each lookup so that, at a break, it names that lookup. Lookups run
            // in field order and stop at the first miss. If dateTextView and stadiumTextView were
            // both absent, the first eleven lookups would succeed, the twelfth would set id to
            // R.id.dateTextView and break, and only that ID would be reported.
            id = R.id.addToCalendarAuxTextView;
            // findChildViewById searches the views beneath rootView and returns null when none has
            // this ID. Its result is generic, so the assignment to TextView adds a runtime cast: a
            // view with this ID but of another class throws ClassCastException here instead of
            // taking the null path.
            TextView addToCalendarAuxTextView = ViewBindings.findChildViewById(rootView, id);
            // If rootView is not a ViewGroup it has no children to search, so this first lookup
            // already returns null and the error names this ID even though the cause is the root.
            if (addToCalendarAuxTextView == null) {
                break missingId;
            }

            id = R.id.addToCalendarIconImageView;
            ImageView addToCalendarIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (addToCalendarIconImageView == null) {
                break missingId;
            }

            id = R.id.aux1RefereeAuxTextView;
            TextView aux1RefereeAuxTextView = ViewBindings.findChildViewById(rootView, id);
            if (aux1RefereeAuxTextView == null) {
                break missingId;
            }

            id = R.id.aux1RefereeTextView;
            TextView aux1RefereeTextView = ViewBindings.findChildViewById(rootView, id);
            if (aux1RefereeTextView == null) {
                break missingId;
            }

            id = R.id.aux2RefereeAuxTextView;
            TextView aux2RefereeAuxTextView = ViewBindings.findChildViewById(rootView, id);
            if (aux2RefereeAuxTextView == null) {
                break missingId;
            }

            id = R.id.aux2RefereeTextView;
            TextView aux2RefereeTextView = ViewBindings.findChildViewById(rootView, id);
            if (aux2RefereeTextView == null) {
                break missingId;
            }

            id = R.id.auxReferee1Guideline;
            // Guidelines are looked up like any other child and must be present in the tree even
            // though they draw nothing.
            Guideline auxReferee1Guideline = ViewBindings.findChildViewById(rootView, id);
            if (auxReferee1Guideline == null) {
                break missingId;
            }

            id = R.id.auxReferee1ImageView;
            ImageView auxReferee1ImageView = ViewBindings.findChildViewById(rootView, id);
            if (auxReferee1ImageView == null) {
                break missingId;
            }

            id = R.id.auxReferee2Guideline;
            Guideline auxReferee2Guideline = ViewBindings.findChildViewById(rootView, id);
            if (auxReferee2Guideline == null) {
                break missingId;
            }

            id = R.id.auxReferee2ImageView;
            ImageView auxReferee2ImageView = ViewBindings.findChildViewById(rootView, id);
            if (auxReferee2ImageView == null) {
                break missingId;
            }

            id = R.id.calendarInfoView;
            View calendarInfoView = ViewBindings.findChildViewById(rootView, id);
            if (calendarInfoView == null) {
                break missingId;
            }

            id = R.id.dateTextView;
            TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.emptyGuideline;
            Guideline emptyGuideline = ViewBindings.findChildViewById(rootView, id);
            if (emptyGuideline == null) {
                break missingId;
            }

            id = R.id.emptyStateDescriptionView;
            TextView emptyStateDescriptionView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateDescriptionView == null) {
                break missingId;
            }

            id = R.id.emptyStateImageView;
            ImageView emptyStateImageView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateImageView == null) {
                break missingId;
            }

            id = R.id.expandedView;
            // A layout element with this ID that is not an ExpandableLayout would pass the null
            // check below but fail this typed assignment.
            ExpandableLayout expandedView = ViewBindings.findChildViewById(rootView, id);
            if (expandedView == null) {
                break missingId;
            }

            id = R.id.firstSpotView;
            View firstSpotView = ViewBindings.findChildViewById(rootView, id);
            if (firstSpotView == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guideline11;
            Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
            if (guideline11 == null) {
                break missingId;
            }

            id = R.id.guideline12;
            Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
            if (guideline12 == null) {
                break missingId;
            }

            id = R.id.guideline13;
            Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
            if (guideline13 == null) {
                break missingId;
            }

            id = R.id.guideline14;
            Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
            if (guideline14 == null) {
                break missingId;
            }

            id = R.id.guideline15;
            Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
            if (guideline15 == null) {
                break missingId;
            }

            id = R.id.guideline16;
            Guideline guideline16 = ViewBindings.findChildViewById(rootView, id);
            if (guideline16 == null) {
                break missingId;
            }

            id = R.id.guideline17;
            Guideline guideline17 = ViewBindings.findChildViewById(rootView, id);
            if (guideline17 == null) {
                break missingId;
            }

            id = R.id.guideline18;
            Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
            if (guideline18 == null) {
                break missingId;
            }

            id = R.id.horizontalGuideline3;
            Guideline horizontalGuideline3 = ViewBindings.findChildViewById(rootView, id);
            if (horizontalGuideline3 == null) {
                break missingId;
            }

            id = R.id.horizontalSeparatorView;
            View horizontalSeparatorView = ViewBindings.findChildViewById(rootView, id);
            if (horizontalSeparatorView == null) {
                break missingId;
            }

            id = R.id.localInfoTextView;
            TextView localInfoTextView = ViewBindings.findChildViewById(rootView, id);
            if (localInfoTextView == null) {
                break missingId;
            }

            id = R.id.localTeamImageView;
            ImageView localTeamImageView = ViewBindings.findChildViewById(rootView, id);
            if (localTeamImageView == null) {
                break missingId;
            }

            id = R.id.localTeamTextView;
            TextView localTeamTextView = ViewBindings.findChildViewById(rootView, id);
            if (localTeamTextView == null) {
                break missingId;
            }

            id = R.id.localThumbnailTeamImageView;
            ImageView localThumbnailTeamImageView = ViewBindings.findChildViewById(rootView, id);
            if (localThumbnailTeamImageView == null) {
                break missingId;
            }

            id = R.id.lowContainerView;
            // Nested containers are found too, because the search covers every level beneath the
            // root and not only its direct children.
            ConstraintLayout lowContainerView = ViewBindings.findChildViewById(rootView, id);
            if (lowContainerView == null) {
                break missingId;
            }

            id = R.id.mainRefereeAuxTextView;
            TextView mainRefereeAuxTextView = ViewBindings.findChildViewById(rootView, id);
            if (mainRefereeAuxTextView == null) {
                break missingId;
            }

            id = R.id.mainRefereeGuideline;
            Guideline mainRefereeGuideline = ViewBindings.findChildViewById(rootView, id);
            if (mainRefereeGuideline == null) {
                break missingId;
            }

            id = R.id.mainRefereeImageView;
            ImageView mainRefereeImageView = ViewBindings.findChildViewById(rootView, id);
            if (mainRefereeImageView == null) {
                break missingId;
            }

            id = R.id.mainRefereeTextView;
            TextView mainRefereeTextView = ViewBindings.findChildViewById(rootView, id);
            if (mainRefereeTextView == null) {
                break missingId;
            }

            id = R.id.matchCardView;
            // A view with this ID that is not a CardView fails this assignment with
            // ClassCastException rather than being reported as missing.
            CardView matchCardView = ViewBindings.findChildViewById(rootView, id);
            if (matchCardView == null) {
                break missingId;
            }

            id = R.id.matchChronometerImageView;
            ImageView matchChronometerImageView = ViewBindings.findChildViewById(rootView, id);
            if (matchChronometerImageView == null) {
                break missingId;
            }

            id = R.id.matchStatusContainerView;
            ConstraintLayout matchStatusContainerView = ViewBindings.findChildViewById(rootView, id);
            if (matchStatusContainerView == null) {
                break missingId;
            }

            id = R.id.matchStatusTextView;
            TextView matchStatusTextView = ViewBindings.findChildViewById(rootView, id);
            if (matchStatusTextView == null) {
                break missingId;
            }

            id = R.id.moreLocalInfoView;
            View moreLocalInfoView = ViewBindings.findChildViewById(rootView, id);
            if (moreLocalInfoView == null) {
                break missingId;
            }

            id = R.id.moreVisitorInfoView;
            View moreVisitorInfoView = ViewBindings.findChildViewById(rootView, id);
            if (moreVisitorInfoView == null) {
                break missingId;
            }

            id = R.id.noRefereesView;
            ConstraintLayout noRefereesView = ViewBindings.findChildViewById(rootView, id);
            if (noRefereesView == null) {
                break missingId;
            }

            id = R.id.recordIconImageView;
            ImageView recordIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (recordIconImageView == null) {
                break missingId;
            }

            id = R.id.recordTextView;
            TextView recordTextView = ViewBindings.findChildViewById(rootView, id);
            if (recordTextView == null) {
                break missingId;
            }

            id = R.id.recordView;
            // Looked up as plain View, so any view class with this ID passes; only its absence
            // fails here.
            View recordView = ViewBindings.findChildViewById(rootView, id);
            if (recordView == null) {
                break missingId;
            }

            id = R.id.refereesSpotContainerView;
            // Needs the element with this ID to be a LinearLayout or a subclass; any other
            // ViewGroup fails this assignment.
            LinearLayout refereesSpotContainerView = ViewBindings.findChildViewById(rootView, id);
            if (refereesSpotContainerView == null) {
                break missingId;
            }

            id = R.id.resultsTextView;
            TextView resultsTextView = ViewBindings.findChildViewById(rootView, id);
            if (resultsTextView == null) {
                break missingId;
            }

            id = R.id.secondSpotView;
            View secondSpotView = ViewBindings.findChildViewById(rootView, id);
            if (secondSpotView == null) {
                break missingId;
            }

            id = R.id.separatorView;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.shareIconImageView;
            ImageView shareIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (shareIconImageView == null) {
                break missingId;
            }

            id = R.id.shareTextView;
            TextView shareTextView = ViewBindings.findChildViewById(rootView, id);
            if (shareTextView == null) {
                break missingId;
            }

            id = R.id.shareView;
            View shareView = ViewBindings.findChildViewById(rootView, id);
            if (shareView == null) {
                break missingId;
            }

            id = R.id.stadiumAuxTextView;
            TextView stadiumAuxTextView = ViewBindings.findChildViewById(rootView, id);
            if (stadiumAuxTextView == null) {
                break missingId;
            }

            id = R.id.stadiumIconImageView;
            ImageView stadiumIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (stadiumIconImageView == null) {
                break missingId;
            }

            id = R.id.stadiumImageView;
            ImageView stadiumImageView = ViewBindings.findChildViewById(rootView, id);
            if (stadiumImageView == null) {
                break missingId;
            }

            id = R.id.stadiumInfoView;
            View stadiumInfoView = ViewBindings.findChildViewById(rootView, id);
            if (stadiumInfoView == null) {
                break missingId;
            }

            id = R.id.stadiumTextView;
            TextView stadiumTextView = ViewBindings.findChildViewById(rootView, id);
            if (stadiumTextView == null) {
                break missingId;
            }

            id = R.id.stadiumWeatherIconImageView;
            ImageView stadiumWeatherIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (stadiumWeatherIconImageView == null) {
                break missingId;
            }

            id = R.id.stadiumWeatherTextView;
            TextView stadiumWeatherTextView = ViewBindings.findChildViewById(rootView, id);
            if (stadiumWeatherTextView == null) {
                break missingId;
            }

            id = R.id.thirdSpotView;
            View thirdSpotView = ViewBindings.findChildViewById(rootView, id);
            if (thirdSpotView == null) {
                break missingId;
            }

            id = R.id.toggleRefereesView;
            View toggleRefereesView = ViewBindings.findChildViewById(rootView, id);
            if (toggleRefereesView == null) {
                break missingId;
            }

            id = R.id.unfoldedContainerView1;
            ConstraintLayout unfoldedContainerView1 = ViewBindings.findChildViewById(rootView, id);
            if (unfoldedContainerView1 == null) {
                break missingId;
            }

            id = R.id.unfoldedContainerView2;
            ConstraintLayout unfoldedContainerView2 = ViewBindings.findChildViewById(rootView, id);
            if (unfoldedContainerView2 == null) {
                break missingId;
            }

            id = R.id.verticalAccessoryView;
            View verticalAccessoryView = ViewBindings.findChildViewById(rootView, id);
            if (verticalAccessoryView == null) {
                break missingId;
            }

            id = R.id.verticalGuideline;
            Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuideline == null) {
                break missingId;
            }

            id = R.id.verticalSeparatorView;
            View verticalSeparatorView = ViewBindings.findChildViewById(rootView, id);
            if (verticalSeparatorView == null) {
                break missingId;
            }

            id = R.id.verticalSeparatorView2;
            // IDs are matched exactly, so verticalSeparatorView and verticalSeparatorView2 are
            // separate lookups and both must be present.
            View verticalSeparatorView2 = ViewBindings.findChildViewById(rootView, id);
            if (verticalSeparatorView2 == null) {
                break missingId;
            }

            id = R.id.visitorInfoTextView;
            TextView visitorInfoTextView = ViewBindings.findChildViewById(rootView, id);
            if (visitorInfoTextView == null) {
                break missingId;
            }

            id = R.id.visitorTeamImageView;
            ImageView visitorTeamImageView = ViewBindings.findChildViewById(rootView, id);
            if (visitorTeamImageView == null) {
                break missingId;
            }

            id = R.id.visitorTeamTextView;
            TextView visitorTeamTextView = ViewBindings.findChildViewById(rootView, id);
            if (visitorTeamTextView == null) {
                break missingId;
            }

            id = R.id.visitorThumbnailTeamImageView;
            // The last check; getting past it means all 73 lookups returned non-null views of the
            // declared types.
            ImageView visitorThumbnailTeamImageView = ViewBindings.findChildViewById(rootView, id);
            if (visitorThumbnailTeamImageView == null) {
                break missingId;
            }

            // The cast to FrameLayout runs only after every child is found, so a root of another
            // class first goes through the full lookup pass and then fails here with
            // ClassCastException. Arguments must follow the constructor's parameter order exactly,
            // since swapping two of the same type would still compile.
            return new RecyclerResultsBinding((FrameLayout) rootView, addToCalendarAuxTextView,
                    addToCalendarIconImageView, aux1RefereeAuxTextView, aux1RefereeTextView,
                    aux2RefereeAuxTextView, aux2RefereeTextView, auxReferee1Guideline,
                    auxReferee1ImageView, auxReferee2Guideline, auxReferee2ImageView,
                    calendarInfoView, dateTextView, emptyGuideline, emptyStateDescriptionView,
                    emptyStateImageView, expandedView, firstSpotView, guideline, guideline11,
                    guideline12, guideline13, guideline14, guideline15, guideline16, guideline17,
                    guideline18, horizontalGuideline3, horizontalSeparatorView, localInfoTextView,
                    localTeamImageView, localTeamTextView, localThumbnailTeamImageView,
                    lowContainerView, mainRefereeAuxTextView, mainRefereeGuideline,
                    mainRefereeImageView, mainRefereeTextView, matchCardView,
                    matchChronometerImageView, matchStatusContainerView, matchStatusTextView,
                    moreLocalInfoView, moreVisitorInfoView, noRefereesView, recordIconImageView,
                    recordTextView, recordView, refereesSpotContainerView, resultsTextView,
                    secondSpotView, separatorView, shareIconImageView, shareTextView, shareView,
                    stadiumAuxTextView, stadiumIconImageView, stadiumImageView, stadiumInfoView,
                    stadiumTextView, stadiumWeatherIconImageView, stadiumWeatherTextView,
                    thirdSpotView, toggleRefereesView, unfoldedContainerView1,
                    unfoldedContainerView2, verticalAccessoryView, verticalGuideline,
                    verticalSeparatorView, verticalSeparatorView2, visitorInfoTextView,
                    visitorTeamImageView, visitorTeamTextView, visitorThumbnailTeamImageView);
        }
        // getResourceName returns the full package:type/entry form, for example
        // "com.velvenex.isquadmontanismo:id/dateTextView". That names the view more readably than
        // the raw integer held in id.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break. Throwing instead of returning null keeps bind and inflate
        // from ever handing back a binding with an unset field, and the message ends with the
        // resource name looked up just above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
