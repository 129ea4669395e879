/*
 * Turns one Resource into another, given a NavigationTarget alongside it.
 */
package app.transform;

import navigation.NavigationTarget;

import resource.Resource;

public interface Transformer {
    Resource transform(Resource resource, NavigationTarget navigationTarget);
}
