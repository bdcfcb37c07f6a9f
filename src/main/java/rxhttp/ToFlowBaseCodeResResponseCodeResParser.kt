/*
 * Empty concrete subclass of ResponseCodeResParser that restricts T to non-null types.
 */
package rxhttp

import com.jalronex.library.network.parser.ResponseCodeResParser

class ToFlowBaseCodeResResponseCodeResParser<T : Any> : ResponseCodeResParser<T>()
