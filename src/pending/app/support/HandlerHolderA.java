package app.support;

import icons.VectorIcon;

public abstract class HandlerHolderA {
   /**
    * Not final, so any code can replace it; null until assigned.
    */
   public static VectorIcon sharedHandler;
}
