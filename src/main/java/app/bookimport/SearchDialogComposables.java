/*
 * Builds eleven a_2 holders once, during class initialization, each wrapping one shared singleton
 * from SearchScreenLambdas or SearchButtonLambdas with a fixed integer key and false. Because the
 * fields are static and final, every use of a field, for example retryButtonContent, gets the same
 * holder and the same lambda instance.
 */
package app.bookimport;

import U.a_2;

public abstract class SearchDialogComposables {
    public static final a_2 closeIconContent;
    public static final a_2 bookNameHintContent;
    public static final a_2 authorHintContent;
    public static final a_2 confirmImportContent;
    public static final a_2 cancelButtonContent;
    public static final a_2 searchHintContent;
    public static final a_2 retryButtonContent;
    public static final a_2 settingsContent;
    public static final a_2 importTxtContent;
    public static final a_2 onlineSearchContent;
    public static final a_2 cloudShelfContent;

    static {
        SearchScreenLambdas labelTextIndex = SearchScreenLambdas.cloudShelfLabel;
        cloudShelfContent = new a_2(-64610828, labelTextIndex, false);
        SearchScreenLambdas btnOk = SearchScreenLambdas.onlineSearchLabel;
        onlineSearchContent = new a_2(-1844195679, btnOk, false);
        SearchScreenLambdas labels = SearchScreenLambdas.importTxtLabel;
        importTxtContent = new a_2(-396098682, labels, false);
        SearchScreenLambdas text = SearchScreenLambdas.settingsLabel;
        settingsContent = new a_2(-1188634755, text, false);
        SearchScreenLambdas labelValueUnknown = SearchScreenLambdas.searchHintLabel;
        searchHintContent = new a_2(-1914000908, labelValueUnknown, false);
        SearchButtonLambdas searchSection = SearchButtonLambdas.cancelButton;
        // The cancel and retry holders take three-argument button lambdas that expect a receiver,
        // a composer and flags; the other holders take two-argument label lambdas.
        cancelButtonContent = new a_2(1160194585, searchSection, false);
        SearchScreenLambdas toolbar = SearchScreenLambdas.confirmImportLabel;
        confirmImportContent = new a_2(860329182, toolbar, false);
        SearchScreenLambdas startDrag = SearchScreenLambdas.bookNameHintLabel;
        bookNameHintContent = new a_2(42838191, startDrag, false);
        SearchScreenLambdas colors = SearchScreenLambdas.authorHintLabel;
        authorHintContent = new a_2(2106761318, colors, false);
        SearchScreenLambdas lambdaColonValue = SearchScreenLambdas.closeIconLabel;
        closeIconContent = new a_2(941822335, lambdaColonValue, false);
        SearchButtonLambdas contentUri = SearchButtonLambdas.retryButton;
        retryButtonContent = new a_2(1025052454, contentUri, false);
    }
}
