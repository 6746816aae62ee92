/*
 * Creates thirteen composition keys once, at class initialization, each around its own new
 * LocalProviderSupplier given a distinct integer from 16 to 28. Six are CompositionKey and seven
 * are DynamicCompositionKey. The supplier constructions differ only in that integer.
 */
package ui.composable;

import com.amazon.aws.console.mobile.miroza_aws.components.LocalProviderSupplier;

import runtime.CompositionKey;
import runtime.DynamicCompositionKey;

public abstract class ComposeResourceTokens {

    /**
     * The keys are final and assigned only in the static block, so each is created exactly once
     * per class loader.
     */
    public static final CompositionKey tokenA;

    public static final CompositionKey tokenB;

    public static final CompositionKey tokenC;

    public static final DynamicCompositionKey tokenD;

    public static final DynamicCompositionKey tokenE;

    public static final CompositionKey tokenF;

    public static final DynamicCompositionKey tokenG;

    public static final CompositionKey tokenH;

    public static final CompositionKey tokenI;

    public static final DynamicCompositionKey tokenJ;

    public static final DynamicCompositionKey tokenK;

    public static final DynamicCompositionKey tokenL;

    public static final DynamicCompositionKey tokenM;


    static {
        // Supplier integers do not follow the letters: tokenA takes 16, tokenH to tokenM take 17
        // to 22, and tokenB to tokenG take 23 to 28.
        LocalProviderSupplier tokenASupplier = new LocalProviderSupplier(16);
        tokenA = new CompositionKey(tokenASupplier);
        LocalProviderSupplier tokenBSupplier = new LocalProviderSupplier(23);
        tokenB = new CompositionKey(tokenBSupplier);
        LocalProviderSupplier tokenCSupplier = new LocalProviderSupplier(24);
        tokenC = new CompositionKey(tokenCSupplier);
        LocalProviderSupplier tokenDSupplier = new LocalProviderSupplier(25);
        tokenD = new DynamicCompositionKey(tokenDSupplier);
        LocalProviderSupplier tokenESupplier = new LocalProviderSupplier(26);
        tokenE = new DynamicCompositionKey(tokenESupplier);
        LocalProviderSupplier tokenFSupplier = new LocalProviderSupplier(27);
        tokenF = new CompositionKey(tokenFSupplier);
        LocalProviderSupplier tokenGSupplier = new LocalProviderSupplier(28);
        tokenG = new DynamicCompositionKey(tokenGSupplier);
        LocalProviderSupplier tokenHSupplier = new LocalProviderSupplier(17);
        tokenH = new CompositionKey(tokenHSupplier);
        LocalProviderSupplier tokenISupplier = new LocalProviderSupplier(18);
        tokenI = new CompositionKey(tokenISupplier);
        LocalProviderSupplier tokenJSupplier = new LocalProviderSupplier(19);
        tokenJ = new DynamicCompositionKey(tokenJSupplier);
        LocalProviderSupplier tokenKSupplier = new LocalProviderSupplier(20);
        tokenK = new DynamicCompositionKey(tokenKSupplier);
        LocalProviderSupplier tokenLSupplier = new LocalProviderSupplier(21);
        tokenL = new DynamicCompositionKey(tokenLSupplier);
        LocalProviderSupplier tokenMSupplier = new LocalProviderSupplier(22);
        tokenM = new DynamicCompositionKey(tokenMSupplier);
    }
}
