/*
 * Provider contract that adds access to a Source on top of BaseProvider.
 */
package app.provider;

import base.BaseProvider;

import source.Source;

public interface DataProvider extends BaseProvider {
    Source getSource();

}
