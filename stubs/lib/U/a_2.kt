package U

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * ComposableLambdaImpl(key, block, tracked) (R8 name): a Java lambda class as a composable lambda
 * (its composer and scope arguments converted by M.p_2.wrap). Equal to another a_2 of the same
 * lambda, so remembered ones (U.f_2.b) let callers skip.
 */
class a_2 private constructor(private val lambda: ComposableLambda) : ComposableLambda by lambda {
    constructor(key: Int, block: Any, tracked: Boolean) : this(composableLambdaInstance(key, tracked, M.p_2.wrap(block)))

    override fun equals(other: Any?) = other is a_2 && other.lambda === lambda

    override fun hashCode() = lambda.hashCode()

    companion object {
        @JvmStatic fun of(lambda: ComposableLambda): a_2 = a_2(lambda)
    }
}
