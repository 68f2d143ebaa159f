package com.ch999.lib.map.core.data
