/*
 * Empty concrete subclass of ResponseCodeResParser whose T has no non-null bound.
 */
package rxhttp

import com.jalronex.library.network.parser.ResponseCodeResParser

class ToFlowBaseCodeResResponseProgressCodeResParser<T> : ResponseCodeResParser<T>()
