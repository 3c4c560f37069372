package app.util

import androidx.compose.runtime.Composer

/**
 * 状态类 hashCode/toString 与 Compose 节点代码里被 R8 提出来的几步：把字段并入累计的 hash（(hash + 字段 hash) * 乘数）、
 * 收尾 toString、记下并设置节点的组合键 hash。
 */
object Hashes {
    @JvmStatic fun combine(hash: Int, multiplier: Int, value: Boolean): Int = HashUtils.combineBoolean(hash, multiplier, value)
    @JvmStatic fun combineString(hash: Int, multiplier: Int, value: String?): Int = HashUtils.combineString(hash, multiplier, value)
    @JvmStatic fun toStringOf(sb: StringBuilder, value: String?, end: String): String = HashUtils.finishToString(sb, value, end)

    /** 记下组合键 hash，并交给节点的 SetCompositeKeyHash。 */
    @JvmStatic fun applyKeyHash(hash: Int, composer: Composer, key: Int, setter: Function2<Any?, Int, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(key, setter)
    }
}
