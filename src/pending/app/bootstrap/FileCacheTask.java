/*
 * Suspend lambda that works on one cached file in the app's files directory, whose name is mapped
 * through CacheLoader.fileNameFor. Kind 0 deletes the file if it exists. Any other kind reads the
 * file and returns its text, or null if the file is absent. create builds a copy with the same
 * kind, context and name for a new completion, and invoke runs that copy at once. Neither branch
 * has a suspension point, and any throwable, including checked I/O exceptions, leaves
 * invokeSuspend unchanged through sneakyThrow.
 */
package app.bootstrap;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.Scanner;

public final class FileCacheTask extends SuspendLambda implements Function2 {
   // 0 deletes the cached file, anything else reads it
   public final int kind;
   public final Context context;
   public final String fileName;


   public FileCacheTask(Context context, String fileName, Continuation completion, int kind) {
      // The 2 passed to super is the lambda's arity: a scope and a continuation.
      super(2, completion);
      this.kind = kind;
      this.context = context;
      this.fileName = fileName;
   }


   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch (this.kind) {
         case 0: {
            String fileName = this.fileName;
            // The copy keeps kind, so it performs the same operation as this task.
            return new FileCacheTask(this.context, fileName, completion, 0);
         }
         default: {
            String fileName = this.fileName;
            return new FileCacheTask(this.context, fileName, completion, 1);
         }
      }
   }


   @Override
   public final Object invoke(Object scope, Object completion) {
      int kind = this.kind;
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      Continuation continuation = (Continuation) completion;
      switch (kind) {
         case 0: {
            FileCacheTask task = (FileCacheTask) this.create(coroutineScope, continuation);
            Unit unit = Unit.INSTANCE;
            // The delete branch ignores the body's value and returns Unit; the read branch returns
            // whatever the body produced.
            task.invokeSuspend(unit);
            return unit;
         }
         default:
            return ((FileCacheTask) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
      }
   }


   @Override
   public final Object invokeSuspend(Object result) {
      try {
         switch (this.kind) {
            case 0: {
               // Rethrows if the coroutine was resumed with a failure, before touching the file
               // system.
               ResultKt.throwOnFailure(result);
               File filesDir = this.context.getFilesDir();
               String name = CacheLoader.fileNameFor(this.fileName);
               File file = new File(filesDir, name);
               if (file.exists()) {
                  file.delete();
               }
               return Unit.INSTANCE;
            }
            default: {
               ResultKt.throwOnFailure(result);
               File filesDir = this.context.getFilesDir();
               String name = CacheLoader.fileNameFor(this.fileName);
               File file = new File(filesDir, name);
               String content;
               // A missing file gives null rather than an empty string, so callers can tell an
               // absent file from an empty one.
               if (!file.exists()) {
                  content = null;
               } else {
                  Scanner scanner = new Scanner(file);
                  StringBuilder builder = new StringBuilder();
                  while (scanner.hasNextLine()) {
                     // nextLine strips line terminators and none are added back, so lines are
                     // joined directly; a file with the lines "a" and "b" reads back as "ab".
                     builder.append(scanner.nextLine());
                  }
                  scanner.close();
                  content = builder.toString();
               }
               return content;
            }
         }
      } catch (Throwable thrown) {
         // Any Throwable, for example FileNotFoundException from Scanner, is rethrown as it is,
         // without wrapping.
         throw sneakyThrow(thrown);
      }
   }


   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown unchanged, and the
      // declared RuntimeException is never actually returned.
      throw (T) thrown;
   }
}
