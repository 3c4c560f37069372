/*
 * Holds eight a_2 holders built once at class initialization. Six wrap label lambdas from
 * SearchScreenLambdas, and two wrap the import-anyway and change-source button lambdas. Each
 * holder pairs its lambda with a fixed integer key and false, and all callers share the same
 * instances.
 */
package app.bookimport;

import U.a_2;

public abstract class SearchScreenComposables {
    public static final a_2 sourceHintText;
    public static final a_2 changeSourceButtonContent;
    public static final a_2 importAnywayButtonContent;
    public static final a_2 exampleAuthorField;
    public static final a_2 authorField;
    public static final a_2 exampleTitleField;
    public static final a_2 bookNameField;
    public static final a_2 closeButtonContent;

    static {
        SearchScreenLambdas sortedFields = SearchScreenLambdas.closeLabel;
        closeButtonContent = new a_2(726780312, sortedFields, false);
        SearchScreenLambdas valueIndex = SearchScreenLambdas.bookNameLabel;
        bookNameField = new a_2(-1874754209, valueIndex, false);
        SearchScreenLambdas keysToDelete = SearchScreenLambdas.exampleTitleLabel;
        exampleTitleField = new a_2(-2028527264, keysToDelete, false);
        SearchScreenLambdas tokens = SearchScreenLambdas.authorLabel;
        authorField = new a_2(-221640120, tokens, false);
        SearchScreenLambdas replacements = SearchScreenLambdas.exampleAuthorLabel;
        exampleAuthorField = new a_2(-1968657911, replacements, false);
        SearchButtonLambdas updatedLine = SearchButtonLambdas.importAnywayButton;
        // These two hold three-argument button lambdas, so whatever invokes them must pass a
        // receiver first, unlike the two-argument label lambdas around them.
        importAnywayButtonContent = new a_2(-174047536, updatedLine, false);
        SearchButtonLambdas shouldRemove = SearchButtonLambdas.changeSourceButton;
        changeSourceButtonContent = new a_2(1985036558, shouldRemove, false);
        SearchScreenLambdas lambda = SearchScreenLambdas.sourceHintLabel;
        sourceHintText = new a_2(256797225, lambda, false);
    }
}
