/*
 * Renders the body of a promo card as a horizontal row: a leading visual, a spacer, then a
 * weighted column of text. Each call reads the captured promo and decides, field by field, whether
 * to show a calendar icon or an image, a recommended caption, the content type label, the title,
 * and for events a date and a location. The row and the column are emitted by the same sequence:
 * M(), then j(constructor) or V() depending on L, then the measure policy, local map, key hash and
 * modifier setters. Every J(key) group is closed by an o(false), and the two trailing o(true)
 * calls match the two M() calls.
 */
package app.promos2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;


import node.NodeConstructor;
import node.NodeSetter;
import node.NodeSetters;
import node.UiNode;

import nodes.NodeApplier;

import layout.Arrangements;
import layout.CardScope;
import layout.ColumnMeasurePolicy;
import layout.ColumnPolicies;
import layout.HorizontalArrangement;
import layout.RowMeasurePolicies;
import layout.RowMeasurePolicy;

import composition.Composer;
import composition.ComposerImpl;
import composition.CompositionLocalMap;
import composition.EmptySlot;
import composition.Updater;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.selsanex.core.datamodels.requestmodel.PromosEvent;
import com.selsanex.core.datamodels.requestmodel.PromosModel;
import com.selsanex.core.datamodels.webcontent.Location;
import com.selsanex.coreui.PersonalizedPromosKt;

import ui.Alignment;
import ui.Alignments;
import ui.EmptyModifier;
import ui.Modifier;
import ui.ModifierMaterializer;

import support.SpacerComposables;

import app.util.StringUtils;

import image.ImageSpecs;

import theme.Dimens;
import theme.LabelStyles;

import kotlin.Unit;

/**
 * All output depends on the promo passed to the constructor, which is read again from the field on
 * every call rather than held in locals between calls.
 */
public final class PromoCardContent implements Function3 {
    public final PromosModel $promo;

    public PromoCardContent(PromosModel promosModel) {
        this.$promo = promosModel;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changed) {
        // The three arguments arrive untyped and are cast to the card scope, the composer and the
        // changed flags; a null scope fails the non-null check.
        CardScope cardScope = (CardScope) scope;
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // The body runs unless the changed flags masked with 17 equal 16 and u() returns true; in
        // that case only G() is called.
        if ((intValue & 17) != 16 || !((ComposerImpl) composer).u()) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            HorizontalArrangement arrangement = Arrangements.DEFAULT;
            Alignment alignment = Alignments.VERTICAL;
            RowMeasurePolicy content = RowMeasurePolicies.DEFAULT;
            RowMeasurePolicy measurePolicy = content;
            if (arrangement.equals(arrangement) && alignment.equals(alignment)) {
                ((ComposerImpl) composer).J(-849081669);
                ((ComposerImpl) composer).o(false);
            } else {
                ((ComposerImpl) composer).J(-849030798);
                // A new RowMeasurePolicy is built and passed to S only when d() returns true for
                // either dependency or D() returns EmptySlot.INSTANCE; otherwise the object D()
                // returned is reused.
                boolean invalid = ((ComposerImpl) composer).d(arrangement) | ((ComposerImpl) composer).d(alignment);
                Object it = ((ComposerImpl) composer).D();
                if (invalid || it == EmptySlot.INSTANCE) {
                    it = new RowMeasurePolicy();
                    ((ComposerImpl) composer).S(it);
                }
                measurePolicy = (RowMeasurePolicy) it;
                ((ComposerImpl) composer).o(false);
            }
            // These three values are read before M() and are written into the node by the setters
            // below.
            int currentCompositeKeyHash = ((ComposerImpl) composer).M;
            CompositionLocalMap localMap = ((ComposerImpl) composer).k();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
            UiNode.companion.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            NodeApplier applier = ((ComposerImpl) composer).a;
            ((ComposerImpl) composer).M();
            // L selects between j(constructor) and V(); the setters that follow run on either
            // path.
            if (((ComposerImpl) composer).L) {
                ((ComposerImpl) composer).j(constructor);
            } else {
                ((ComposerImpl) composer).V();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updater.E(composer, measurePolicy, setMeasurePolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            Updater.E(composer, localMap, setLocalMap);
            NodeSetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            // The key hash is passed to S and b() only when L is true or D() returns a different
            // value, so an unchanged hash is not reapplied.
            if (((ComposerImpl) composer).L || !Intrinsics.areEqual(((ComposerImpl) composer).D(), currentCompositeKeyHash)) {
                ((ComposerImpl) composer).S(currentCompositeKeyHash);
                ((ComposerImpl) composer).b(currentCompositeKeyHash, setCompositeKeyHash);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            Updater.E(composer, materialized, setModifier);
            // Events with a month and a day show a calendar icon, other promos their image.
            boolean showCalendar = false;
            // isEvent() is compared to Boolean.TRUE, so a null flag counts as not an event.
            // Example: an event with month "MAR" and a blank day leaves showCalendar false and
            // falls through to the image.
            if (Intrinsics.areEqual(this.$promo.isEvent(), Boolean.TRUE)) {
                PromosEvent monthEvent = this.$promo.getEvent();
                if (StringUtils.isNotBlank(monthEvent != null ? monthEvent.getMonth() : null)) {
                    PromosEvent dayEvent = this.$promo.getEvent();
                    showCalendar = StringUtils.isNotBlank(dayEvent != null ? dayEvent.getDay() : null);
                }
            }
            if (showCalendar) {
                ((ComposerImpl) composer).J(128601864);
                PromosEvent event = this.$promo.getEvent();
                String month = event != null ? event.getMonth() : null;
                // Month and day are read from the promo again here, so null values are still
                // turned into empty strings before CalendarIcon.
                if (month == null) {
                    month = "";
                }
                PromosEvent event2 = this.$promo.getEvent();
                String day = event2 != null ? event2.getDay() : null;
                PersonalizedPromosKt.CalendarIcon(month, day == null ? "" : day, composer, 0);
                ((ComposerImpl) composer).o(false);
            } else {
                ((ComposerImpl) composer).J(128716068);
                String contentType = this.$promo.getContentType();
                // Only the exact content type "staff_list" selects ImageSpecs.staffList; any other
                // value, null included, uses ImageSpecs.standard. A null image URL becomes an
                // empty string in both branches.
                if (Intrinsics.areEqual(contentType, "staff_list")) {
                    ((ComposerImpl) composer).J(-1242771222);
                    String imageUrl = this.$promo.getImageUrl();
                    PersonalizedPromosKt.BibImageSquare_6a0pyJM(imageUrl != null ? imageUrl : "", ImageSpecs.staffList, 0.0f, composer, 48, 4);
                    ((ComposerImpl) composer).o(false);
                } else {
                    ((ComposerImpl) composer).J(-1242767831);
                    String imageUrl2 = this.$promo.getImageUrl();
                    PersonalizedPromosKt.BibImageSquare_6a0pyJM(imageUrl2 != null ? imageUrl2 : "", ImageSpecs.standard, 0.0f, composer, 48, 4);
                    ((ComposerImpl) composer).o(false);
                }
                ((ComposerImpl) composer).o(false);
            }
            // Fixed gap of Dimens.imageSpacing between the leading visual and the text column.
            SpacerComposables.spacer(composer, androidx.compose.foundation.layout.b_2.c(Dimens.imageSpacing));
            if (!(1.0f > 0.0)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            // A weight of 1.0 makes the text column take the width left in the row after the
            // visual and the spacer.
            LayoutWeightElement weightElement = new LayoutWeightElement(1.0f);
            float spaceSmall = Dimens.spaceSmall;
            Modifier weighted = androidx.compose.foundation.layout.a_2.a(weightElement);
            // The column is emitted with the same node sequence as the row, reusing its
            // constructor and setter objects but with its own key hash, local map and weighted
            // modifier.
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(composer);
            int currentCompositeKeyHash2 = ((ComposerImpl) composer).M;
            CompositionLocalMap localMap2 = ((ComposerImpl) composer).k();
            Modifier materialized2 = ModifierMaterializer.materialize(composer, weighted);
            ((ComposerImpl) composer).M();
            if (((ComposerImpl) composer).L) {
                ((ComposerImpl) composer).j(constructor);
            } else {
                ((ComposerImpl) composer).V();
            }
            Updater.E(composer, columnPolicy, setMeasurePolicy);
            Updater.E(composer, localMap2, setLocalMap);
            if (((ComposerImpl) composer).L || !Intrinsics.areEqual(((ComposerImpl) composer).D(), currentCompositeKeyHash2)) {
                ((ComposerImpl) composer).S(currentCompositeKeyHash2);
                ((ComposerImpl) composer).b(currentCompositeKeyHash2, setCompositeKeyHash);
            }
            Updater.E(composer, materialized2, setModifier);
            // A recommended promo gets its caption in LabelStyles.recommended followed by a
            // spaceSmall gap; otherwise only a labelSpacing gap is emitted, so the content type
            // label starts after a spacer either way.
            if (this.$promo.isLibraryRecommended() != false) {
                ((ComposerImpl) composer).J(1564472548);
                String libraryRecommendedLabel = this.$promo.getLibraryRecommendedLabel();
                if (libraryRecommendedLabel == null) {
                    libraryRecommendedLabel = "";
                }
                PersonalizedPromosKt.CaptionLabel(libraryRecommendedLabel, androidx.compose.foundation.layout.a_2.b(13, Dimens.labelSpacing), false, LabelStyles.recommended, composer, 3120, 4);
                SpacerComposables.spacer(composer, androidx.compose.foundation.layout.b_2.a(EmptyModifier.INSTANCE, spaceSmall));
                ((ComposerImpl) composer).o(false);
            } else {
                ((ComposerImpl) composer).J(1564801520);
                SpacerComposables.spacer(composer, androidx.compose.foundation.layout.b_2.a(EmptyModifier.INSTANCE, Dimens.labelSpacing));
                ((ComposerImpl) composer).o(false);
            }
            String contentTypeLabel = this.$promo.getContentTypeLabel();
            // A null content type label is shown as an empty label rather than skipped.
            PersonalizedPromosKt.Label(contentTypeLabel != null ? contentTypeLabel : "", null, composer, 0, 2);
            float labelSpacing = Dimens.labelSpacing;
            SpacerComposables.spacer(composer, androidx.compose.foundation.layout.b_2.a(EmptyModifier.INSTANCE, labelSpacing));
            // Heading receives 1 for events and 2 for everything else, including a null event
            // flag.
            PersonalizedPromosKt.Heading(this.$promo.getTitle(), Intrinsics.areEqual(this.$promo.isEvent(), Boolean.TRUE) ? 1 : 2, composer, 0);
            SpacerComposables.spacer(composer, androidx.compose.foundation.layout.b_2.a(EmptyModifier.INSTANCE, spaceSmall));
            ((ComposerImpl) composer).J(1851613678);
            if (Intrinsics.areEqual(this.$promo.isEvent(), Boolean.TRUE)) {
                PromosEvent event3 = this.$promo.getEvent();
                // The date caption needs a date, a start time and an end time that are all
                // non-blank, yet only the date is shown. Example: date "12" with start "10:00" and
                // a blank end time shows neither the date nor the dateSpacing gap.
                if ((event3 != null && StringUtils.isNotBlank(event3.getDate()) && StringUtils.isNotBlank(event3.getStartTime()) && StringUtils.isNotBlank(event3.getEndTime()) ? 1 : 0) != 0) {
                    PromosEvent event4 = this.$promo.getEvent();
                    String date = event4 != null ? event4.getDate() : null;
                    PersonalizedPromosKt.CaptionLabel(date == null ? "" : date, null, false, null, composer, 0, 14);
                    SpacerComposables.spacer(composer, androidx.compose.foundation.layout.b_2.a(EmptyModifier.INSTANCE, Dimens.dateSpacing));
                }
            }
            ((ComposerImpl) composer).o(false);
            ((ComposerImpl) composer).J(1851622731);
            // This needs the event flag and a non-null location; a location without a name still
            // emits an empty caption and its spacer.
            if (Intrinsics.areEqual(this.$promo.isEvent(), Boolean.TRUE) && this.$promo.getLocation() != null) {
                Location location = this.$promo.getLocation();
                String name = location != null ? location.getName() : null;
                if (name == null) {
                    name = "";
                }
                PersonalizedPromosKt.CaptionLabel(name, null, false, null, composer, 0, 14);
                SpacerComposables.spacer(composer, androidx.compose.foundation.layout.b_2.a(EmptyModifier.INSTANCE, labelSpacing));
            }
            ((ComposerImpl) composer).o(false);
            ((ComposerImpl) composer).o(true);
            ((ComposerImpl) composer).o(true);
        } else {
            ((ComposerImpl) composer).G();
        }
        // Unit is returned on both the emitting and the skipping path, since Function3 must return
        // a value.
        return Unit.INSTANCE;
    }
}
