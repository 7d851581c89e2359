<?xml version="1.0" encoding="UTF-8"?>
<rss version="2.0">
<channel>
<title>SNI sample feed: Articles</title>
<link>http://journal-host.example/article.asp?issn=0000-0000;id=</link>
<description>A small sample of the Articles feed, served by the feed stand-in.</description>
<item>
<title>Outcomes of lumbar microdiscectomy in a &amp;quot;day surgery&amp;quot; setting</title>
<link>http://journal-host.example/article.asp?issn=0000-0000;id=1</link>
<description>A review of 120 patients treated in one unit.</description>
</item>
<item>
<title>Awake craniotomy for tumours near eloquent cortex</title>
<link>http://journal-host.example/article.asp?issn=0000-0000;id=2</link>
<description>Technique and results in a small series.</description>
</item>
<item>
<title>Chiari malformation in adults: when to decompress</title>
<link>http://journal-host.example/article.asp?issn=0000-0000;id=3</link>
<description>A case-based discussion.</description>
</item>
</channel>
</rss>
