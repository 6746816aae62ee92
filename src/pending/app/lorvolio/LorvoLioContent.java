/*
 * Composable wrapper that forwards seven captured values to ShellScreens.ShellModeContent. The
 * constructor chosen fixes the variant: the seven-argument form gives 0, and the form with an
 * extra int gives 1. Variant 0 reads an int from the second argument and either draws the content
 * with 0 or calls W; variant 1 ignores the second argument and always draws, passing p_2.D(1).
 */
package app.lorvolio;

import app.config.AwsConsoleUrls;
import app.rating.DownloadStartListener;

import is.Unit;

import r2.Composer;
import r2.ComposerImpl;
import r2.p_2;

import xs.Function1;
import xs.Function2;

public final class LorvoLioContent implements Function2 {
    public final int variant;
    public final InputAwareWebView screenState;
    /**
     * Field names do not match their types: identity holds the AwsConsoleUrls, regionInfo the
     * LorvoLioViewModel, viewModel the FileChooserClient and navigator the DownloadStartListener.
     * All are passed to ShellModeContent positionally, in constructor order.
     */
    public final AwsConsoleUrls identity;
    public final LorvoLioViewModel regionInfo;
    public final LorvoLioScope scope;
    public final FileChooserClient viewModel;
    public final DownloadStartListener navigator;
    public final Function1 onClose;

    public LorvoLioContent(InputAwareWebView inputAwareWebView, AwsConsoleUrls awsConsoleUrls, LorvoLioViewModel lorvoLioViewModel, LorvoLioScope lorvoLioScope, FileChooserClient fileChooserClient, DownloadStartListener downloadStartListener, Function1 function1) {
        this.variant = 0;
        this.screenState = inputAwareWebView;
        this.identity = awsConsoleUrls;
        this.regionInfo = lorvoLioViewModel;
        this.scope = lorvoLioScope;
        this.viewModel = fileChooserClient;
        this.navigator = downloadStartListener;
        this.onClose = function1;
    }

    @Override // xs.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Same low-bit test as the button content: for instance intValue 2 skips drawing
                // and calls W, while 3 draws the shell content.
                if (composerImpl.T(intValue & 1, (intValue & 3) != 2)) {
                    ShellScreens.ShellModeContent(this.screenState, this.identity, this.regionInfo, this.scope, this.viewModel, this.navigator, this.onClose, composerImpl, 0);
                } else {
                    composerImpl.W();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // The cast to Composer is the only use of the arguments here; obj2 is never read.
                ShellScreens.ShellModeContent(this.screenState, this.identity, this.regionInfo, this.scope, this.viewModel, this.navigator, this.onClose, composer2, p_2.D(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The trailing int is ignored; choosing this overload is what sets variant 1.
     */
    public LorvoLioContent(InputAwareWebView inputAwareWebView, AwsConsoleUrls awsConsoleUrls, LorvoLioViewModel lorvoLioViewModel, LorvoLioScope lorvoLioScope, FileChooserClient fileChooserClient, DownloadStartListener downloadStartListener, Function1 function1, int i) {
        this.variant = 1;
        this.screenState = inputAwareWebView;
        this.identity = awsConsoleUrls;
        this.regionInfo = lorvoLioViewModel;
        this.scope = lorvoLioScope;
        this.viewModel = fileChooserClient;
        this.navigator = downloadStartListener;
        this.onClose = function1;
    }
}
