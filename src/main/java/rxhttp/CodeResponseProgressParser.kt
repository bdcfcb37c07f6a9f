/*
 * Binds ResponseCodeParser to Any and adds no behaviour of its own.
 */
package rxhttp

import com.jalronex.library.network.parser.ResponseCodeParser

class CodeResponseProgressParser : ResponseCodeParser<Any>()
