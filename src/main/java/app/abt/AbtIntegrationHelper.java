package app.abt;

import android.content.Context;

import com.google.firebase.abt.AbtException;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.AnalyticsConnector.ConditionalUserProperty;
import com.google.firebase.inject.Provider;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the conditional user properties stored by the Analytics SDK in sync with the given
 * experiments.
 *
 * <p>The app can clear them all using clearAllExperiments().
 */
public class AbtIntegrationHelper {

    private final String originName;
    private final Provider<AnalyticsConnector> analyticsProvider;

    /**
     * Null until the first getMaxUserProperties() call, then reused for this helper's lifetime.
     */
    private Integer cachedMaxUserProperties;

    public AbtIntegrationHelper(Context context, Provider<AnalyticsConnector> analyticsProvider, String originName) {

        this.analyticsProvider = analyticsProvider;
        this.originName = originName;
        cachedMaxUserProperties = null;
    }

    /**
     * For each experiment info, sets a user property through the Firebase Analytics SDK. Does not
     * attempt to add more user properties than allowed by {@link #getMaxUserProperties}; the oldest
     * ones are cleared first.
     */
    private void addExperimentsWithLimit(List<ExperimentInfo> activeExperimentInfos) {
        // The head of the deque is treated as oldest; new properties go to the tail.
        Deque<ConditionalUserProperty> allConditionalUserProperties =
                new ArrayDeque<>(getConditionalUserProperties());

        int maxAnalyticsUserProperties = getMaxUserProperties();

        for (ExperimentInfo activeExperimentInfo : activeExperimentInfos) {
            // A loop, not a single check, so every add stays within the limit. Example: limit 25
            // with 25 stored clears one before adding.
            while (allConditionalUserProperties.size() >= maxAnalyticsUserProperties) {
                // Throw out oldest experiment info.
                clearConditionalUserProperty(allConditionalUserProperties.pollFirst().name);
            }

            ConditionalUserProperty conditionalUserProperty =
                    activeExperimentInfo.toConditionalUserProperty(originName);

            setConditionalUserProperty(conditionalUserProperty);

            // The new property counts toward the limit for later iterations.
            allConditionalUserProperties.offer(conditionalUserProperty);
        }
    }

    /** Converts parsed maps into experiment info. */
    private static List<ExperimentInfo> toExperimentInfos(List<Map<String, String>> experimentInfoMaps)
            throws AbtException {

        List<ExperimentInfo> experimentInfos = new ArrayList<>();

        for (Map<String, String> infoMap : experimentInfoMaps) {
            // fromMap may throw AbtException; the whole list converts before anything is set or
            // cleared, so a bad map changes nothing.
            experimentInfos.add(ExperimentInfo.fromMap(infoMap));
        }

        return experimentInfos;
    }

    private List<ConditionalUserProperty> getConditionalUserProperties() {
        return analyticsProvider.get().getConditionalUserProperties(originName, "");
    }

    /** Returns the latest responses for experiments not currently active in the Firebase SDK. */
    private ArrayList<ExperimentInfo> excludeExisting(
            List<ExperimentInfo> experimentResponses,
            Set<String> activeExperiments) {

        ArrayList<ExperimentInfo> inactiveExperiments = new ArrayList<>();

        for (ExperimentInfo experiment : experimentResponses) {
            // Matched by experiment name only; an existing name is left as stored.
            if (!activeExperiments.contains(experiment.getExperimentName())) {
                inactiveExperiments.add(experiment);
            }
        }

        return inactiveExperiments;
    }

    /** Returns experiment payloads of active experiments not in the new responses. */
    private ArrayList<ConditionalUserProperty> excludeMatching(
            List<ConditionalUserProperty> activeExperiments,
            Set<String> newExperiments) {

        ArrayList<ConditionalUserProperty> expiredExperiments = new ArrayList<>();

        for (ConditionalUserProperty experimentPayload : activeExperiments) {
            // Matched by name only.
            if (!newExperiments.contains(experimentPayload.name)) {
                expiredExperiments.add(experimentPayload);
            }
        }

        return expiredExperiments;
    }

    /** Gets and, if necessary, fetches the cached max allowed number of conditional user properties. */
    private int getMaxUserProperties() {
        // The limit is asked for once and cached.
        if (cachedMaxUserProperties == null) {
            AnalyticsConnector analyticsConnector = analyticsProvider.get();
            cachedMaxUserProperties = analyticsConnector.getMaxUserProperties(originName);
        }

        return cachedMaxUserProperties;
    }

    /** Removes a user property. */
    private void clearConditionalUserProperty(String conditionalUserPropertyName) {
        AnalyticsConnector analyticsConnector = analyticsProvider.get();
        analyticsConnector.clearConditionalUserProperty(
                conditionalUserPropertyName, /* clearEventName= */ null, /* clearEventParams= */ null);
    }

    /** Clears the given Firebase Analytics user properties. */
    private void clearExperiments(Collection<ConditionalUserProperty> conditionalUserProperties) {
        for (ConditionalUserProperty conditionalUserProperty : conditionalUserProperties) {
            clearConditionalUserProperty(conditionalUserProperty.name);
        }
    }

    /**
     * Sets user properties for the new experiments and clears those of experiments that are not in
     * the new responses.
     */
    private void updateExperiments(List<ExperimentInfo> experimentResponses) throws AbtException {
        // An empty list clears every stored experiment.
        if (experimentResponses.isEmpty()) {
            // We can skip the rest of the work if we know there's nothing active.
            clearAllExperiments();
            return;
        }

        Set<String> newExperimentNames = new HashSet<>();

        for (ExperimentInfo experiment : experimentResponses) {
            newExperimentNames.add(experiment.getExperimentName());
        }

        // Both name sets come from this one snapshot of stored properties.
        List<ConditionalUserProperty> activeExperiments = getConditionalUserProperties();
        Set<String> activeExperimentNames = new HashSet<>();

        for (ConditionalUserProperty experiment : activeExperiments) {
            activeExperimentNames.add(experiment.name);
        }

        // Clearing runs before adding so freed slots count toward the limit. Example: stored {A,
        // B}, new {B, C} clears A, adds C, and leaves B alone.
        clearExperiments(excludeMatching(activeExperiments, newExperimentNames));
        addExperimentsWithLimit(excludeExisting(experimentResponses, activeExperimentNames));
    }

    private void checkAnalyticsAvailable() throws AbtException {
        AnalyticsConnector analyticsConnector = analyticsProvider.get();

        // The provider returns null when Analytics is not available.
        if (analyticsConnector == null) {
            throw new AbtException(
                    "The Analytics SDK is not available. Please check that the Analytics SDK is "
                            + "included in your app dependencies.");
        }
    }

    /** Removes all experiment user properties stored under this origin. */
    public void clearAllExperiments() throws AbtException {
        checkAnalyticsAvailable();

        clearExperiments(getConditionalUserProperties());
    }

    /**
     * Replaces the experiments stored in the Firebase Analytics SDK with the given ones.
     *
     * @throws IllegalArgumentException if the list is null
     */
    public void replaceExperiments(List<Map<String, String>> replacementExperiments)
            throws AbtException {
        // Availability is checked before the argument, so a missing SDK is reported first.
        checkAnalyticsAvailable();

        if (replacementExperiments == null) {
            throw new IllegalArgumentException("The replacementExperiments list is null.");
        }

        // All maps are converted before any property is touched.
        updateExperiments(toExperimentInfos(replacementExperiments));
    }

    private void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty) {
        AnalyticsConnector analyticsConnector = analyticsProvider.get();
        analyticsConnector.setConditionalUserProperty(conditionalUserProperty);
    }
}
