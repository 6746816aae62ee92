/*
 * Abstract Miroza base that passes false to MirozaBase and exposes one shared
 * CustomInstructionRegistry as Companion.
 */
package miroza.ext;

import com.amazon.aws.miroza.MirozaBase;

public abstract class MirozaComponent extends MirozaBase {
    public static final CustomInstructionRegistry Companion = new CustomInstructionRegistry();

    protected MirozaComponent() {
        super(false);
    }
}
