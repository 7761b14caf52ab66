package org.maplibre.compose.sources;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.webkit.WebMessageCompat;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.maplibre.compose.map.MlnFfiMapSessionLambda7;
import org.maplibre.compose.style.RememberStyleCompositionKt;
import org.maplibre.compose.style.StyleNode;
import org.maplibre.spatialk.geojson.FeatureCollection;

public abstract class GeoJsonSourceKt {
    public static final GeoJsonData$Features EmptyInlineGeoJson = new GeoJsonData$Features(new FeatureCollection<>(2,
            EmptyList.INSTANCE));

    /**
     * Remember, create, and apply data of type {@link Source} constructed from GeoJSON data.
     *
     * @param data the GeoJSON data.
     * @param options {@link Source} options. Options cannot be changed after creation and will be ignored if changed.
     */
    public static final GeoJsonSource rememberGeoJsonSource(GeoJsonData data, GeoJsonOptions options,
            GapComposer composer, int changed, int defaults) {
        GeoJsonOptions sourceOptions;
        // Bit 2 of defaults means options were omitted. Mask 2047 then gives cluster off, radius
        // 50 and min points 2.
        if ((defaults & 2) != 0) {
            sourceOptions = new GeoJsonOptions(2047);
        } else {
            sourceOptions = options;
        }
        composer.startMovableGroup(241240259, sourceOptions);
        StaticProvidableCompositionLocal localStyleNode = RememberStyleCompositionKt.LocalStyleNode;
        StyleNode node = (StyleNode) composer.consume(localStyleNode);
        Object empty = Composer.Companion.getEmpty();

        // The options change bits (mask 0x70) decide this. 0x20 forces a change, 0x10 or 0x30 skip
        // the comparison, and 0 or any value with 0x40 set asks the composer.
        boolean optionsChanged = (changed & 0x70 ^ 0x30) > 32 && composer.changed(sourceOptions)
                || (changed & 0x30) == 32;
        Object createValue = composer.rememberedValue();
        // Only the create function is replaced here. The source below is rebuilt only when the
        // style node changes, so an existing source keeps its original options.
        if (optionsChanged || createValue == empty) {
            createValue = new Source$$ExternalSyntheticLambda2(17, sourceOptions);
            composer.updateRememberedValue(createValue);
        }
        Function1 create = (Function1) createValue;
        Object updateValue = composer.rememberedValue();
        // The update function is created once and never replaced.
        if (updateValue == empty) {
            updateValue = new MlnFfiMapSessionLambda7(9);
            composer.updateRememberedValue(updateValue);
        }
        Function1 update = (Function1) updateValue;

        // Remember a user source: created once per style node with a freshly generated id.
        StyleNode userNode = (StyleNode) composer.consume(localStyleNode);
        boolean nodeChanged = composer.changed(userNode);
        Object sourceValue = composer.rememberedValue();
        // A new style node yields a new source with the next id from that node's id sequence.
        if (nodeChanged || sourceValue == empty) {
            sourceValue = (Source) create.invoke(((WebMessageCompat) userNode.sourceManager.sourceIds).next());
            composer.updateRememberedValue(sourceValue);
        }
        Source source = (Source) sourceValue;
        Boolean userNodeUnloaded = userNode.style.isUnloaded;
        // Using | rather than || makes every check run each time, keeping the composer's
        // remembered-slot reads in the same order.
        boolean userEffectChanged = composer.changedInstance(userNode) | composer.changedInstance(source);
        Object userEffect = composer.rememberedValue();
        if (userEffectChanged || userEffect == empty) {
            userEffect = new SourceKt$rememberUserSource$1$1(userNode, update, source, null, 0);
            composer.updateRememberedValue(userEffect);
        }
        EffectsKt.LaunchedEffect(source, update, userNodeUnloaded, (Function2) userEffect, composer, 0);

        // Update the source whenever its data changes.
        GeoJsonSource geoJsonSource = (GeoJsonSource) source;
        Boolean nodeUnloaded = node.style.isUnloaded;
        // Data is compared through the composer only when its change bits (mask 0xe) are 0 or have
        // 0x8 set. Values 2 and 6 skip the comparison; 4 marks the data as changed.
        boolean dataEffectChanged = composer.changedInstance(node) | composer.changedInstance(geoJsonSource)
                | ((changed & 0xe ^ 6) > 4 && composer.changedInstance(data) || (changed & 6) == 4);
        Object dataEffect = composer.rememberedValue();
        if (dataEffectChanged || dataEffect == empty) {
            dataEffect = new SourceKt$rememberUserSource$1$1(node, geoJsonSource, data, null, 11);
            composer.updateRememberedValue(dataEffect);
        }
        // Collection of the data restarts when the source, the data or the style's unloaded state
        // changes.
        EffectsKt.LaunchedEffect(geoJsonSource, data, nodeUnloaded, (Function2) dataEffect, composer, 0);
        // This closes the movable group opened with the options as key.
        composer.endReplaceGroup();
        return geoJsonSource;
    }
}
